/*
 * Holds cardinality and cost figures as doubles that are parsed from text, where "N/A" becomes the
 * marker -1. Values come in through the string setters and can be summed from child attributes by
 * accumulateCostAttr. They go out either as display labels from getCostLabel or as values written
 * into a descriptor's named attributes by setDescAttrWithCostAttr. On both output paths a zero or
 * negative cost is shown as "N/A".
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDACostAttr
{	
	double getIncardinality()
	{
		return this.incardinality;
	}
	
	double getCardinality()
	{
		return this.cardinality;
	}
	
	double getTotalCost()
	{
		return this.totalcost;
	}
	
	double getIOCost()
	{
		return this.iocost;
	}
	
	double getCPUCost()
	{
		return this.cpucost;
	}
	
	DVNDALabel[] getCostLabel()
	{
		DVNDALabel[]	costLabel = null;
				
		// Slot 0 always holds cardinality; slots 1 to 3 stay null when no cost is positive, so
		// callers must allow null entries.
		costLabel = new DVNDALabel[4];
		
		String	cardiLabel = null;
		String	totLabel = null;
		String 	ioLabel = null;
		String 	cpuLabel = null;
		
		cardiLabel = DVNDADescAttr.getFormattedFloatValue(Double.toString(cardinality));
		
		// -1 is the marker that setCardinality stores for "N/A".
		if(cardinality == -1)
			cardiLabel = "N/A";
		
		costLabel[0] = new DVNDALabel("CARDINALITY",  cardiLabel);
		
		totLabel = DVNDADescAttr.getFormattedFloatValue(Double.toString(totalcost));
		ioLabel = DVNDADescAttr.getFormattedFloatValue(Double.toString(iocost));
		cpuLabel = DVNDADescAttr.getFormattedFloatValue(Double.toString(cpucost));
		
		if(totalcost == -1 || totalcost < 0)
			totLabel = "N/A";
		if(iocost == -1 || iocost < 0)
			ioLabel = "N/A";
		if(cpucost == -1 || cpucost < 0)
			cpuLabel = "N/A";
		// Example: totalcost 0, iocost -1 and cpucost 0 return only the cardinality label, while
		// totalcost 5, iocost -1 and cpucost 2 fill all four slots with "N/A" for IO.
		if(totalcost <=0 && iocost <=0 && cpucost <=0)
			return costLabel;
		
		if(totalcost == -1 && iocost == -1 && cpucost == -1 )
			return costLabel;
		
		costLabel[1] = new DVNDALabel("TOTALCOST",  totLabel);
		costLabel[2] = new DVNDALabel("IOCOST", ioLabel);
		costLabel[3] = new DVNDALabel("CPUCOST", cpuLabel);
		
		return costLabel;
	}
	
	/**
	 * A null argument leaves the field unchanged, and so does text that is neither a number nor
	 * exactly "N/A"; "N/A" stores -1.
	 */
	void setIncardinality(String cardi)
	{
		try
		{
			if(cardi != null)
				incardinality = Double.parseDouble(cardi);
		}
		catch(NumberFormatException e)
		{
			if(cardi.equals("N/A"))
				incardinality = -1;
		}		
	}
	
	/**
	 * Parses by the same rules as setIncardinality.
	 */
	void setCardinality(String cardi)
	{
		try
		{
			if(cardi != null)
				cardinality = Double.parseDouble(cardi);
		}
		catch(NumberFormatException e)
		{
			if(cardi.equals("N/A"))
				cardinality = -1;
		}		
	}
		
	/**
	 * Parses by the same rules as setIncardinality.
	 */
	void setTotalCost(String tot)
	{
		try
		{
			if(tot != null)
				totalcost = Double.parseDouble(tot);
		}
		catch(NumberFormatException e)
		{
			if(tot.equals("N/A"))
				totalcost = -1;
		}		
	}
	
	void setIOCost(String io)
	{
		try
		{
			if(io != null)
				iocost = Double.parseDouble(io);
		}
		catch(NumberFormatException e)
		{
			if(io.equals("N/A"))
				iocost = -1;
		}				
	}
	
	void setCPUCost(String cpu)
	{
		try
		{
			if(cpu != null)
				cpucost = Double.parseDouble(cpu);
		}
		catch(NumberFormatException e)
		{
			if(cpu.equals("N/A"))
				cpucost = -1;
		}				
	}
	
	/**
	 * Cardinality and costs are added only when positive, which keeps -1 out of the totals.
	 */
	void accumulateCostAttr(DVNDACostAttr childCostAttr)
	{
		if(childCostAttr.getCardinality() > 0)
			cardinality += childCostAttr.getCardinality();
		// Example: an own totalcost of 10 with a child's -1 stays 10, and a child's 4 then makes
		// it 14.
		if(childCostAttr.getTotalCost() > 0)
			totalcost += childCostAttr.getTotalCost();
		if(childCostAttr.getIOCost() > 0)
			iocost += childCostAttr.getIOCost();
		if(childCostAttr.getCPUCost() > 0)
			cpucost += childCostAttr.getCPUCost();
	}
	
	/**
	 * Attributes that the descriptor lacks are skipped.
	 */
	void setDescAttrWithCostAttr(DVNDADescriptor desc)
	{
		DVNDADescAttr	cardAttr = desc.findAttrByName(DVNDADescNameConst.OUTCARD);
		DVNDADescAttr	totAttr = desc.findAttrByName(DVNDADescNameConst.TOT);
		DVNDADescAttr	ioAttr = desc.findAttrByName(DVNDADescNameConst.IO);
		DVNDADescAttr	cpuAttr = desc.findAttrByName(DVNDADescNameConst.CPU);
	
		if(cardAttr != null)
		{
			// Cardinality is written as is, so a -1 marker appears as "-1.0" rather than "N/A".
			cardAttr.setAttrValue(Double.toString(cardinality));
			cardAttr.setAttrType(DVNDADescNameConst.ATTR_CARD);
		}
		if(totAttr != null)
		{
			if(totalcost <=0)
				totAttr.setAttrValue("N/A");
			else
				totAttr.setAttrValue(Double.toString(totalcost));
			totAttr.setAttrType(DVNDADescNameConst.ATTR_ACCU);
		}
		if(ioAttr != null)
		{
			if(iocost <=0)
				ioAttr.setAttrValue("N/A");
			else
				ioAttr.setAttrValue(Double.toString(iocost));
			ioAttr.setAttrType(DVNDADescNameConst.ATTR_ACCU);
		}
		if(cpuAttr != null)
		{
			if(cpucost <=0)
				cpuAttr.setAttrValue("N/A");
			else
				cpuAttr.setAttrValue(Double.toString(cpucost));
			cpuAttr.setAttrType(DVNDADescNameConst.ATTR_ACCU);
		}		
	}
	
	/**
	 * Writes all five fields to standard output.
	 */
	void print()
	{
		System.out.println("incardinality:  " + incardinality);
		System.out.println("cardinality:    " + cardinality);
		System.out.println("totalcost:      " + totalcost);
		System.out.println("iocost:         " + iocost);
		System.out.println("cpucost:        " + cpucost);
	}
	
	//Attributes
	private double	incardinality = 0.0;
	/**
	 * Each field starts at 0.0 and holds -1 after its setter receives "N/A".
	 */
	private double	cardinality = 0.0;
	private double	totalcost = 0.0;
	private double 	iocost = 0.0;
	private double	cpucost = 0.0;
}
