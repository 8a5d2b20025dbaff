/*
 * Declares the factory that creates the objects of the mart model, with one create method per
 * model type, from tables, columns and references to command, trace, message and software-package
 * types. Callers get it through the shared eINSTANCE constant, and getMartPackage links it to the
 * package metadata that describes those types.
 */
package com.ibm.datatools.aqt.martmodel;

import com.ibm.datatools.aqt.martmodel.impl.MartFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MartFactory extends EFactory{
	/**
	 * Assigned once, when this interface is initialized, from the implementation's init method, so
	 * all callers share the same factory.
	 */
	MartFactory eINSTANCE = MartFactoryImpl.init();
	
	CCancelTasks createCCancelTasks();

	Column createColumn();

	CParameter createCParameter();

	CSourceVersion createCSourceVersion();

	CTargetVersion createCTargetVersion();

	CTaskIdentifier createCTaskIdentifier();

	ReferenceColumnType createReferenceColumnType();

	DocumentRoot createDocumentRoot();

	GuiConfig createGuiConfig();

	MartModel createMartModel();

	Mart createMart();

	Reference createReference();

	Table createTable();

	/**
	 * PKColumn and NonPKColumn both extend Column, so objects from either method can go into a
	 * table's column list.
	 */
	PKColumn createPKColumn();

	NonPKColumn createNonPKColumn();

	FKColumn createFKColumn();

	UTablePartitions createUTablePartitions();

	UUpdateMartTableSpecification createUUpdateMartTableSpecification();

	CControlCommand createCControlCommand();

	CControlResult createCControlResult();

	CDescription createCDescription();

	CGetTraceData createCGetTraceData();

	CImpact createCImpact();

	CInfo createCInfo();
	 
	CObjectType createCObjectType();

	CTraceComponent createCTraceComponent();

	CTraceConfig createCTraceConfig();

	CTraceProfile createCTraceProfile();

	CTraceProfileName createCTraceProfileName();

	FMartStatus createFMartStatus();

	FMartStatus1 createFMartStatus1();

	FTaskProgress createFTaskProgress();

	LMartList createLMartList();

	MDiagnostics createMDiagnostics();
	
	MMessage createMMessage();

	MMessageControl createMMessageControl();

	MMessageOutput createMMessageOutput();

	MSpTraceComponent createMSpTraceComponent();

	MSpTraceConfig createMSpTraceConfig();

	SApplyType createSApplyType();

	SFileEntry createSFileEntry();

	SFiles createSFiles();

	SInformation createSInformation();

	SMigration createSMigration();

	SPackage createSPackage();

	SSoftwareMaintenanceCommand createSSoftwareMaintenanceCommand();

	STransferType createSTransferType();

	MartPackage getMartPackage();
}
