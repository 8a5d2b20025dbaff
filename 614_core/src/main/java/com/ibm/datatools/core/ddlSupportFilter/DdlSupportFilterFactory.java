package com.ibm.datatools.core.ddlSupportFilter;

/**
 * Gives the DDL support filter of the workbench. This workbench holds the whole of the tools, in which every delta
 * DDL may be shown, edited and run: its filter allows all.
 */
public class DdlSupportFilterFactory {

	private static final DdlSupportFilterFactory INSTANCE = new DdlSupportFilterFactory();

	private final IDdlSupportFilter filter = new IDdlSupportFilter() {
		public boolean allowDataPreservationDdlBrowse() {
			return true;
		}

		public boolean allowDataPreservationDdlEdit() {
			return true;
		}

		public boolean allowDataPreservationDdlDirectExecute() {
			return true;
		}

		public boolean allowDestructiveDdlBrowse() {
			return true;
		}

		public boolean allowDestructiveDdlEdit() {
			return true;
		}

		public boolean allowDestructiveDdlDirectExecute() {
			return true;
		}
	};

	public static DdlSupportFilterFactory getInstance() {
		return INSTANCE;
	}

	public IDdlSupportFilter getDdlSupportFilter() {
		return filter;
	}
}
