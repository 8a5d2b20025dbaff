/*
 * Holds the four text snippets (create prolog, create postlog, drop prolog, drop postlog) kept for
 * one context name. Fields are set and read through plain accessors, and any snippet never set
 * stays null.
 */
package com.ibm.datatools.codetemplate.ui.preferences;

public class CodeTemplatePattern {
	private String name;
	private String createProlog;
	private String createPostlog;
	private String dropProlog;
	private String dropPostlog;

	/**
	 * The name is fixed here and has no setter; the preferences page uses it as the key of its
	 * pattern map.
	 */
	public CodeTemplatePattern(String contextName) {
		name = contextName;
	}

	public String getName() {
		return name;
	}

	public void setCreateProlog(String prolog) {
		this.createProlog = prolog;
	}

	public String getCreateProlog() {
		return createProlog;
	}

	public void setCreatePostlog(String postlog) {
		this.createPostlog = postlog;
	}

	public String getCreatePostlog() {
		return createPostlog;
	}

	public void setDropProlog(String prolog) {
		this.dropProlog = prolog;
	}

	public String getDropProlog() {
		return dropProlog;
	}

	public void setDropPostlog(String postlog) {
		this.dropPostlog = postlog;
	}

	public String getDropPostlog() {
		return dropPostlog;
	}
}
