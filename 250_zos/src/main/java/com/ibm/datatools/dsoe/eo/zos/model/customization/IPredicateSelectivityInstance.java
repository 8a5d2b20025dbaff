package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.List;

/** The predicate customizations of one query block (by its number). */
public interface IPredicateSelectivityInstance extends ISelectivityCustomization {
	public String getQBLOCKNO();

	public List<IPridicateCustomization> getPredicateCustomizations();
}
