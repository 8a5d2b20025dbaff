package com.ibm.datatools.adm.db2.luw.ui.internal.restore.properties;

/**
 * A container of a table space as the redirected restore lists it: its path, type (path, file,
 * device), size in megabytes, state, and the id of its table space.
 */
public class TbContainer {

	private String contName;
	private final String type;
	private final long size;
	private final String state;
	private final int tbspId;

	public TbContainer(String contName, String type, long size, String state, int tbspId) {
		this.contName = contName;
		this.type = type;
		this.size = size;
		this.state = state;
		this.tbspId = tbspId;
	}

	public String getContName() {
		return contName;
	}

	public void setContName(String contName) {
		this.contName = contName;
	}

	public String getType() {
		return type;
	}

	public long getSize() {
		return size;
	}

	public String getState() {
		return state;
	}

	public int getTbspId() {
		return tbspId;
	}
}
