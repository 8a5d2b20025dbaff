/*
 * Holds the row-count and cost figures of one access plan graph node as doubles, filled from
 * strings by the setters; the text "N/A" is stored as -1 and shown again as "N/A" when labels are
 * built. getCostLabel turns the figures into display labels: one for cardinality and, only when
 * InputConst.internal is set, three more for total, I/O and CPU cost. accumulateCostAttr sums a
 * child's figures into this one, and setDescAttrWithCostAttr writes them back into a Descriptor's
 * matching attributes. The context passed at construction is used only to format numbers for the
 * labels.
 */
package com.ibm.datatools.dsoe.apg.zos;

class CostAttr {
	private static String className = CostAttr.class.getName();

	/**
	 * Rejects a null context because getCostLabel hands it to DescAttr for every formatted value.
	 */
	CostAttr(AccessPlanGraphGenerationContext context) {
		if (context == null)
			throw new IllegalArgumentException("The APG generator context is null.");

		this.context = context;
	}

	double getIncardinality() {
		return incardinality;
	}

	double getCardinality() {
		return cardinality;
	}

	double getTotalCost() {
		return totalcost;
	}

	double getIOCost() {
		return iocost;
	}

	double getCPUCost() {
		return cpucost;
	}

	Label[] getCostLabel() {
		String methodName = "Label[] getCostLabel()";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Began to get  the cost labels");

		// The array size follows InputConst.internal: 4 slots when it is set, 1 otherwise. Index 0
		// always holds cardinality, and indices 1 to 3 exist only in internal mode.
		Label[] costLabel = null;
		if (InputConst.internal) {
			costLabel = new Label[4];
		} else {
			costLabel = new Label[1];
		}
		String cardiLabel = null;
		String totLabel = null;
		String ioLabel = null;
		String cpuLabel = null;

		// cardinality
		cardiLabel = DescAttr.getFormattedFloatValue(Double.toString(cardinality), context);
		if (cardinality == -1) {
			cardiLabel = "N/A";
		}
		costLabel[0] = new Label("CARDINALITY", cardiLabel);
		if (InputConst.isTraceEnabled())
			InputConst.infoTraceOnly(className, methodName, "CARDINALITY:" + cardiLabel);

		// total cost, i/o cost and cpu cost only for internal
		if (InputConst.internal) {
			totLabel = DescAttr.getFormattedFloatValue(Double.toString(totalcost), context);
			ioLabel = DescAttr.getFormattedFloatValue(Double.toString(iocost), context);
			cpuLabel = DescAttr.getFormattedFloatValue(Double.toString(cpucost), context);

			if (totalcost == -1) {
				totLabel = "N/A";
			}
			if (iocost == -1) {
				ioLabel = "N/A";
			}
			if (cpucost == -1) {
				cpuLabel = "N/A";
			}
			costLabel[1] = new Label("TOTALCOST", totLabel);
			costLabel[2] = new Label("IOCOST", ioLabel);
			costLabel[3] = new Label("CPUCOST", cpuLabel);
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "TOTALCOST:" + totLabel);
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "IOCOST:" + ioLabel);
			if (InputConst.isTraceEnabled())
				InputConst.infoTraceOnly(className, methodName, "CPUCOST:" + cpuLabel);
		}

		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Got the cost labels successfully.");

		return costLabel;
	}

	/**
	 * Parses the text into incardinality. Null leaves the field as it is, "N/A" stores -1, and any
	 * other unparsable text also leaves the previous value; the other four setters follow the same
	 * rule.
	 */
	void setIncardinality(String cardi) {
		try {
			if (cardi != null)
				incardinality = Double.parseDouble(cardi);
		} catch (NumberFormatException e) {
			if (cardi.equals("N/A"))
				incardinality = -1;
		}
	}

	void setCardinality(String cardi) {
		try {
			if (cardi != null)
				cardinality = Double.parseDouble(cardi);
		} catch (NumberFormatException e) {
			if (cardi.equals("N/A"))
				cardinality = -1;
		}
	}

	void setTotalCost(String tot) {
		try {
			if (tot != null)
				totalcost = Double.parseDouble(tot);
		} catch (NumberFormatException e) {
			if (tot.equals("N/A"))
				totalcost = -1;
		}
	}

	void setIOCost(String io) {
		try {
			if (io != null)
				iocost = Double.parseDouble(io);
		} catch (NumberFormatException e) {
			if (io.equals("N/A"))
				iocost = -1;
		}
	}

	void setCPUCost(String cpu) {
		try {
			if (cpu != null)
				cpucost = Double.parseDouble(cpu);
		} catch (NumberFormatException e) {
			if (cpu.equals("N/A"))
				cpucost = -1;
		}
	}

	/**
	 * Adds the child's cardinality and three costs to this node's totals. Incardinality is not
	 * summed, and the child is read through its getters, so it must be non-null.
	 */
	void accumulateCostAttr(CostAttr childCostAttr) {
		cardinality += childCostAttr.getCardinality();
		totalcost += childCostAttr.getTotalCost();
		iocost += childCostAttr.getIOCost();
		cpucost += childCostAttr.getCPUCost();
	}

	/**
	 * Copies each figure into the descriptor attribute of the same name as the text of
	 * Double.toString and sets its type code: "4" for cardinality and "3" for the costs. Any
	 * attribute the descriptor lacks is skipped.
	 */
	void setDescAttrWithCostAttr(Descriptor desc) {
		DescAttr cardAttr = desc.findAttrByName("CARDINALITY");
		DescAttr totAttr = desc.findAttrByName("TOTALCOST");
		DescAttr ioAttr = desc.findAttrByName("IOCOST");
		DescAttr cpuAttr = desc.findAttrByName("CPUCOST");

		if (cardAttr != null) {
			cardAttr.setAttrValue(Double.toString(cardinality));
			cardAttr.setAttrType("4");
		}
		if (totAttr != null) {
			totAttr.setAttrValue(Double.toString(totalcost));
			totAttr.setAttrType("3");
		}
		if (ioAttr != null) {
			ioAttr.setAttrValue(Double.toString(iocost));
			ioAttr.setAttrType("3");
		}
		if (cpuAttr != null) {
			cpuAttr.setAttrValue(Double.toString(cpucost));
			cpuAttr.setAttrType("3");
		}
	}

	void print() {
		System.out.println("incardinality:  " + incardinality);
		System.out.println("cardinality:    " + cardinality);
		System.out.println("totalcost:      " + totalcost);
		System.out.println("iocost:         " + iocost);
		System.out.println("cpucost:        " + cpucost);
	}

	/**
	 * All figures start at 0.0 until a setter or accumulateCostAttr changes them; -1 marks a value
	 * that was read as "N/A".
	 */
	private double incardinality = 0.0;
	private double cardinality = 0.0;
	private double totalcost = 0.0;
	private double iocost = 0.0;
	private double cpucost = 0.0;

	private AccessPlanGraphGenerationContext context;
}
