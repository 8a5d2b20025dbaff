package com.ibm.datatools.core.ddlSupportFilter;

/**
 * Gives the DDL support filter of the workbench. What it allows for destructive and data-preserving delta DDL is
 * decided by the edition bought; no edition is known to this workbench, so its filter answers as the unpaid one and
 * allows none of them: such DDL is neither shown, edited nor run from the object editor, while other changes run as
 * before.
 */
public class DdlSupportFilterFactory {

	private static final DdlSupportFilterFactory INSTANCE = new DdlSupportFilterFactory();

	private final IDdlSupportFilter filter = new IDdlSupportFilter() {
		public boolean allowDataPreservationDdlBrowse() {
			return false;
		}

		public boolean allowDataPreservationDdlEdit() {
			return false;
		}

		public boolean allowDataPreservationDdlDirectExecute() {
			return false;
		}

		public boolean allowDestructiveDdlBrowse() {
			return false;
		}

		public boolean allowDestructiveDdlEdit() {
			return false;
		}

		public boolean allowDestructiveDdlDirectExecute() {
			return false;
		}
	};

	public static DdlSupportFilterFactory getInstance() {
		return INSTANCE;
	}

	public IDdlSupportFilter getDdlSupportFilter() {
		return filter;
	}
}
