/*
 * Cell modifier that adds only a constructor and inherits all edit behaviour from
 * AbstractColumnCellModifier.
 */
package com.ibm.datatools.db2.cac.ui.properties.table.columns;

public class SourceColumnCellModifier extends AbstractColumnCellModifier {
	
	public SourceColumnCellModifier(AbstractColumnTable columnTable) {
		super(columnTable);
	}

}
