package com.ibm.datatools.dsoe.eo.zos.model.customization;

/** The severity of a problem of a selectivity model deployment. */
public class ProblemType {
	public static final ProblemType ERROR = new ProblemType("ERROR");
	public static final ProblemType WARNING = new ProblemType("WARNING");
	public static final ProblemType INFORMATION = new ProblemType("INFORMATION");

	private final String name;

	private ProblemType(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
