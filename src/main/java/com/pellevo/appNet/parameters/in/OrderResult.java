/*
 * Gives BaseResult a JSON-mapped subtype that skips unknown incoming properties and omits nulls on
 * output; it adds no fields, only its own serialization version.
 */
package com.pellevo.appNet.parameters.in;

import com.pellevo.appNet.parameters.base.BaseResult;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class OrderResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
