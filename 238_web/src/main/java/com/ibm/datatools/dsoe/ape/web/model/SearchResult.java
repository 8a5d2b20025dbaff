/*
 * Holds a cost type and a list of Entry records, each naming a node in a query block, as a
 * JSON-tagged bean. merge narrows the current list to the entries it shares with another list.
 * Entry equality and hash depend only on nodeId, so merge's contains test matches two entries for
 * the same node even when their messages or costs differ.
 */
package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResult implements IJSONable, Serializable {
	private static final long serialVersionUID = 1422324161343086597L;
	@JSONField
	private String costType = "";
	@JSONCollection(child = Entry.class)
	private List<Entry> entries = null;

	/**
	 * Starts with an empty list so merge and getEntries can be used without a setter call.
	 */
	public SearchResult() {
		entries = new ArrayList<Entry>();
	}

	public List<Entry> getEntries() {
		return entries;
	}

	public String getCostType() {
		return costType;
	}

	public void setCostType(String costType) {
		this.costType = costType;
	}

	public void setEntries(List<Entry> entries) {
		this.entries = entries;
	}

	/**
	 * Example: current node ids A,B,C merged with C,D,A leaves C then A, the given list's order,
	 * with the retained objects taken from set. A null or empty set empties the list, and
	 * duplicates in set are kept.
	 */
	public void merge(List<Entry> set) {
		List<Entry> newEntries = new ArrayList<Entry>();
		if (set != null) {
			for (Entry entry : set) {
				if (entries.contains(entry)) {
					newEntries.add(entry);
				}
			}
		}
		// The list is cleared and refilled in place rather than replaced, so anyone holding the
		// list from getEntries sees the narrowed result.
		entries.clear();
		entries.addAll(newEntries);
	}

	public static class Entry implements IJSONable, Serializable {
		private static final long serialVersionUID = 7559255585584716428L;
		@JSONField
		private int qbIndex = 0;
		@JSONField
		private String qbName = "";
		@JSONField
		private String nodeId = "";
		@JSONField
		private String nodeName = "";
		@JSONField
		private String message = "";
		@JSONField
		private String cost = "";

		public String getNodeId() {
			return nodeId;
		}

		public void setNodeId(String nodeId) {
			this.nodeId = nodeId;
		}

		public String getNodeName() {
			return nodeName;
		}

		public void setNodeName(String nodeName) {
			this.nodeName = nodeName;
		}

		public int getQbIndex() {
			return qbIndex;
		}

		public void setQbIndex(int qbIndex) {
			this.qbIndex = qbIndex;
		}

		public String getQbName() {
			return qbName;
		}

		public void setQbName(String qbName) {
			this.qbName = qbName;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getCost() {
			return cost;
		}

		public void setCost(String cost) {
			this.cost = cost;
		}

		@Override
		public boolean equals(Object obj) {
			// Only nodeId is compared; qbIndex, names, message and cost do not affect equality.
			if (obj instanceof Entry) {
				Entry newEntry = (Entry) obj;
				return nodeId.equals(newEntry.getNodeId());
			}
			return false;
		}

		@Override
		public int hashCode() {
			// A null nodeId hashes to 0; otherwise the hash follows nodeId.
			return nodeId == null ? 0 : nodeId.hashCode();
		}
	}
}
