package com.ibm.datatools.dsoe.common.ui;

/**
 * An event sent through an EventDispatcher: its topic, its data and its source (the context of
 * the view that sent it, when given).
 */
public class Event {

	private String topic;

	private Object data;

	private Object source;

	public Event() {
	}

	public Event(String topic) {
		this.topic = topic;
	}

	public Event(String topic, Object data) {
		this.topic = topic;
		this.data = data;
	}

	public Event(String topic, Object data, Object source) {
		this.topic = topic;
		this.data = data;
		this.source = source;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Object getSource() {
		return source;
	}

	public void setSource(Object source) {
		this.source = source;
	}
}
