package com.ibm.datatools.adm.db2.luw;

public interface Copyright {
	static final String IBM_COPYRIGHT = "Licensed Materials - Property of Examplesoft 5724-X85 ï¿½ Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
}
