package com.ibm.datatools.project.dev.routines.configuration.check;

/**
 * One checked component of a data server's configuration for routine development: its name, category, status,
 * details of what was found and the recommended action.
 */
public class DataServerConfiguration implements IDataServerConfiguration {

	private String id;
	private String name;
	private DataConfigurationStatus status;
	private String details;
	private String recommendation;
	private String category;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DataConfigurationStatus getStatus() {
		return status;
	}

	public void setStatus(DataConfigurationStatus status) {
		this.status = status;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getRecommendation() {
		return recommendation;
	}

	public void setRecommendation(String recommendation) {
		this.recommendation = recommendation;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Configurations sort by name.
	 */
	public int compareTo(IDataServerConfiguration other) {
		String a = name == null ? "" : name; //$NON-NLS-1$
		String b = other.getName() == null ? "" : other.getName(); //$NON-NLS-1$
		return a.compareTo(b);
	}
}
