/*
 * Holds the payload of a JSON response on top of BaseResult. It offers six slots of the same type
 * T, each under a different property name, and a given response fills whichever one its JSON uses.
 * Jackson fills and writes the slots through the getters and setters.
 */
package com.pellevo.appNet.parameters.base;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * On reading, JSON properties with no matching setter are skipped instead of failing. On writing,
 * null slots are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ObjectResult<T> extends BaseResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private T info;
	private T obj;
	private T uMed;
	private T pat;
	private T yhxx;
	private T userConsultForm;

	public T getUserConsultForm() {
		return userConsultForm;
	}

	public void setUserConsultForm(T userConsultForm) {
		this.userConsultForm = userConsultForm;
	}

	public T getObj() {
		return obj;
	}

	public void setObj(T obj) {
		this.obj = obj;
	}

	public T getuMed() {
		return uMed;
	}

	public void setuMed(T uMed) {
		this.uMed = uMed;
	}

	public T getPat() {
		return pat;
	}

	public void setPat(T pat) {
		this.pat = pat;
	}

	public T getYhxx() {
		return yhxx;
	}

	public void setYhxx(T yhxx) {
		this.yhxx = yhxx;
	}

	/**
	 * As a static method it is not treated as a JSON property, so the UID never appears in the
	 * output.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public T getInfo() {
		return info;
	}

	public void setInfo(T info) {
		this.info = info;
	}

}
