/*
 * Carries a database connection failure as an SQLException with added display text (category,
 * summary, short message, explanation, user action, tips), named links, connection and environment
 * properties, and the exception that caused it. Callers create an instance with a constructor and
 * then fill it through the setters. ConnectionStatus reads the category, short message, user
 * action and inherited error code to build the status the user sees. When a triggering exception
 * is set, each printStackTrace overload prints that exception's trace instead of this object's
 * own.
 */
package com.ibm.datatools.core.status.ui.statushandler;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ConnectionException extends SQLException{
	private static final long serialVersionUID = -7238658780149948936L;
	
	public static final String CATEGORY = "connection.category";
	public static final String SUMMARY = "connection.summary";
	public static final String SHORT = "short";
	public static final String EXPLANATION = "explanation";
	public static final String USER_ACTION = "useraction";
	public static final String SQL_STATE = "sqlstate";
	public static final String TIP = "tip";
	
	/**
	 * Kept apart from the code and state held by SQLException. The three-argument constructor
	 * passes its values only to the superclass, so getSqlCode and getSqlState return 0 and null
	 * until their setters run, while getErrorCode and getSQLState return the constructor values.
	 */
	private int sqlCode;
	private String sqlState;
	private String category;
	private String summary;
	private String shortMessage;
	private String userAction;
	private String explanation;
	
	private List<String> tips;
	private Map<String, String> links = new HashMap<String, String>();

	private Properties connectionProperties = new Properties();
	private Properties environmentProperties = new Properties();
	
	private Exception triggeringException;
	
	public ConnectionException(){
		super();
	}
	
	public ConnectionException(String shortMessage, String sqlState, int sqlCode){
		super(shortMessage, sqlState, sqlCode);
	}
	
	public int getSqlCode() {
		return sqlCode;
	}

	public void setSqlCode(int sqlCode) {
		this.sqlCode = sqlCode;
	}

	public String getSqlState() {
		return sqlState;
	}

	public void setSqlState(String sqlState) {
		this.sqlState = sqlState;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getShortMessage() {
		return shortMessage;
	}

	public void setShortMessage(String shortMessage) {
		this.shortMessage = shortMessage;
	}

	public void setExplanation(String generatedMessage) {
		explanation = generatedMessage;
	}

	public String getExplanation() {
		return explanation;
	}

	public String getUserAction() {
		return userAction;
	}

	public void setUserAction(String userAction) {
		this.userAction = userAction;
	}

	public void setTips(List<String> tips){
		this.tips = tips;
	}
	
	public List<String> getTips(){
		return tips;
	}
	/**
	 * A second call with the same name replaces the earlier link, and getLink returns null for a
	 * name that was never added.
	 */
	public void addLink(String name, String link){
		links.put(name, link);
	}
	public String getLink(String name){
		return links.get(name);
	}

	public void setTriggeringException(Exception sqlException) {
		triggeringException = sqlException;
	}

	public Exception getTriggeringException(){
		return triggeringException;
	}
	
	/**
	 * Needs an earlier setTriggeringException call with a non-null exception; otherwise this
	 * dereference throws NullPointerException.
	 */
	public StackTraceElement[] getTriggeringStackTrace() {
		return triggeringException.getStackTrace();
	}
	
	/**
	 * Returns an empty string instead of null when the key has no value, so callers can
	 * concatenate the result directly.
	 */
	public String getProperty(String key){
		String value = connectionProperties.getProperty(key);
		if(value == null){
			value = "";
		}
		return value;
	}
	
	/**
	 * Unlike addEnvironmentProperty, a null key or value is not filtered out here, so
	 * Hashtable.put throws NullPointerException.
	 */
	public void setProperty(String key, String value){
		connectionProperties.put(key, value);
	}

	public void addEnvironmentProperty(String key, String property) {
		if(key != null && property != null){
			environmentProperties.put(key, property);
		}
	}
	
	/**
	 * Returns null for an unknown key, unlike getProperty.
	 */
	public String getEnvironmentPropery(String key){
		return environmentProperties.getProperty(key);
	}
	public void printStackTrace(){
		if(triggeringException != null){
			triggeringException.printStackTrace();
		}
		else{
			super.printStackTrace();
		}
	}
	public void printStackTrace(PrintWriter err){
		if(this.triggeringException != null){
			this.triggeringException.printStackTrace(err);
		}
		else{
			super.printStackTrace(err);
		}
	}
	
	public void printStackTrace(PrintStream err){
		if(this.triggeringException != null){
			this.triggeringException.printStackTrace(err);
		}
		else{
			super.printStackTrace(err);
		}
	}
	
}
