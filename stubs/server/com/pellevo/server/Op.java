// Stand-in for the hospital backend, for runs and tests: one server operation, chosen by the request's `service`.
package com.pellevo.server;

public interface Op {
	/** Answers one request; the returned object (usually a Map from Call.ok/fail) is written as JSON. */
	Object handle(Call c) throws Exception;
}
