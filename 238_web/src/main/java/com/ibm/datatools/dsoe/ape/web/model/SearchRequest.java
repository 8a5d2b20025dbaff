package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): a search of a cached plan's nodes (handlers.SearchHandler): a name pattern and the adaptor's
 * search rules, each by its type with its parameters.
 */
public class SearchRequest implements IJSONable, Serializable {
	private static final long serialVersionUID = -410336052892762808L;
	@JSONField
	private String sessionId = "";
	@JSONField
	private String namePattern = "";
	@JSONCollection(child = AdvancedSearchRequest.class)
	private List<AdvancedSearchRequest> advanacedSearchRequests = new ArrayList<AdvancedSearchRequest>();

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getNamePattern() {
		return namePattern;
	}

	public void setNamePattern(String namePattern) {
		this.namePattern = namePattern;
	}

	public List<AdvancedSearchRequest> getAdvanacedSearchRequests() {
		return advanacedSearchRequests;
	}

	/**
	 * One search rule of the adaptor, by its type, with its parameters.
	 */
	public static class AdvancedSearchRequest implements IJSONable, Serializable {
		private static final long serialVersionUID = -1695728963389711464L;
		@JSONField
		private String type = "";
		@JSONCollection(child = Parameter.class)
		private List<Parameter> parameters = new ArrayList<Parameter>();

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public List<Parameter> getParameters() {
			return parameters;
		}
	}

	/**
	 * A parameter of a search rule.
	 */
	public static class Parameter implements IJSONable, Serializable {
		private static final long serialVersionUID = -4368196068912179896L;
		@JSONField
		private String name = "";
		@JSONField
		private String value = "";

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}
	}
}
