package com.ibm.db.models.db2.cac;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.db2.cac.CACModelPackage
 * @generated
 */
public interface CACModelFactory extends EFactory {
	CACModelFactory eINSTANCE = com.ibm.db.models.db2.cac.impl.CACModelFactoryImpl.init();

	CACDatabase createCACDatabase();

	CACSchema createCACSchema();

	CACTable createCACTable();

	CACSeqTable createCACSeqTable();

	CACNativeVSAMTable createCACNativeVSAMTable();

	CACCICSVSAMTable createCACCICSVSAMTable();

	CACIMSTable createCACIMSTable();

	CACIDMSTable createCACIDMSTable();

	CACAdabasTable createCACAdabasTable();

	CACDB2Table createCACDB2Table();

	CACDatacomTable createCACDatacomTable();

	CACColumn createCACColumn();

	CACIDMSColumn createCACIDMSColumn();

	CACIMSColumn createCACIMSColumn();

	CACAdabasColumn createCACAdabasColumn();

	CACDatacomColumn createCACDatacomColumn();

	CACArray createCACArray();

	CACView createCACView();

	CACIndex createCACIndex();

	CACIMSIndex createCACIMSIndex();

	CACIDMSPath createCACIDMSPath();

	CACIMSSegment createCACIMSSegment();

	CACPCBName createCACPCBName();

	CACPCBNumber createCACPCBNumber();

	CACCaptureParms createCACCaptureParms();

	CACPublication createCACPublication();

	CACSubscription createCACSubscription();

	CACReplSub createCACReplSub();

	CACPubQueue createCACPubQueue();

	CACSubQueue createCACSubQueue();

	CACReplQueue createCACReplQueue();

	CACProcedure createCACProcedure();

	CACPrivilege createCACPrivilege();

	CACExtendedOptions createCACExtendedOptions();

	CACUser createCACUser();

	CACIDMSColumnIndex createCACIDMSColumnIndex();

	CACModelPackage getCACModelPackage();

} //CACModelFactory
