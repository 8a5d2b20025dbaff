package com.ibm.datatools.cac.models.idms.classicIDMS;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage
 * @generated
 */
public interface ClassicIDMSFactory extends EFactory {
	ClassicIDMSFactory eINSTANCE = com.ibm.datatools.cac.models.idms.classicIDMS.impl.ClassicIDMSFactoryImpl.init();

	CACidmsObject createCACidmsObject();

	CACidmsRecord createCACidmsRecord();

	CACidmsSet createCACidmsSet();

	CACidmsSchema createCACidmsSchema();

	CACidmsMemberAttribute createCACidmsMemberAttribute();

	ClassicIDMSPackage getClassicIDMSPackage();

} //ClassicIDMSFactory
