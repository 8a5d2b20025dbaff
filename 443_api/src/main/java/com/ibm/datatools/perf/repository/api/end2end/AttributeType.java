/*
 * Lists the end-to-end attributes, each with its value column name, the column holding its
 * identifier, an NLS id, a java.sql.Types code and a display order. getValuesForUser exposes only
 * the subset that carries an NLS id, while ClusteringRule, E2EFilter and Attribute refer to these
 * constants directly.
 */
package com.ibm.datatools.perf.repository.api.end2end;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public enum AttributeType {
	
	APP_APPLICATION_NAME ( "E2EAPP_NAME", "E2EAPP_CTID", "E2E_ATTR_APPLICATION_NAME", Types.VARCHAR, 1 ),
	USER_ID ( "E2EUSR_USER", "E2EUSR_USERID",   "E2E_ATTR_USERID", Types.VARCHAR, 4 ),
	APP_WORKSTATION ( "E2EAPP_WSNAME", "E2EAPP_CTID", "E2E_ATTR_WORKSTATION", Types.VARCHAR, 2 ),
	ACCOUNTING_STRING ( "E2EACT_STR", "E2EACT_ID", "E2E_ATTR_ACCOUNTING_STRING", Types.VARCHAR, 5 ),
	
	CC_HOSTNAME ( "E2ECC_HOSTNAME", "E2ECC_ID", "E2E_ATTR_HOSTNAME_IPADDRESS", Types.VARCHAR, 3 ),
	
	APP_AUTHENTICATION_ID ( "E2EAPP_AUTHID", "E2EAPP_CTID", "E2E_ATTR_AUTHENTICATIONID", Types.VARCHAR, 6 ),
	APPLICATION_TYPE ( "E2EAPPTP_TYPE", "E2EAPPTP_ID", "E2E_ATTR_APPLICATION_TYPE", Types.VARCHAR, 7 ),
	
	/**
	 * These two integer attributes have no NLS id, so getValuesForUser leaves them out.
	 */
	CC_ID ( "E2ECC_ID", "E2ECC_ID", null, Types.INTEGER, 8 ),
	TRX_MEMBER_ID ( "E2ETRXPDS_MEMBERID", "E2ECC_ID", null, Types.INTEGER, 9 ),
	
	;
	
	private final String fieldName;
	private final String fieldNameIdColumn;
	private String nlsId; 
	private final int sqlType;
	private final int displayOrder;
	
	private static AttributeType[] cachedFilterArray;
	
	private AttributeType( final String fldName, final String fldNameIdCol, final String nlsId, final int type, final int _displayOrder ) {
		this.fieldName = fldName;
		this.nlsId = nlsId;
		this.fieldNameIdColumn = fldNameIdCol;
		this.sqlType = type;
		this.displayOrder = _displayOrder;
	}
	
	public final String getFieldName() { return this.fieldName; }
	public final String getFieldNameIDColumn() { return this.fieldNameIdColumn; }
	public final int getSQLType() { return this.sqlType; }
	/**
	 * Display order is a rank separate from declaration order; USER_ID is declared second but
	 * ranks 4.
	 */
	public final int getDisplayOrder() { return this.displayOrder; }
	public final String getNLSId() {
		return nlsId;
	}
	
	// only attribute types with an NLS id are shown to the user
	public static AttributeType[] getValuesForUser() {
		// Built on the first call and kept in a static field, so later calls return the same array
		// instance; it keeps declaration order and holds the seven VARCHAR attributes.
		if (cachedFilterArray == null) {
			AttributeType[] values = AttributeType.values();
			List<AttributeType> result = new ArrayList<AttributeType>();
			for (int i = 0; i < values.length; i++) {
				if (values[i].nlsId != null) {
					result.add(values[i]);
				}
			}
			cachedFilterArray = result.toArray(new AttributeType[result.size()]);
		}
		return cachedFilterArray;
	}
	
}
