package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;

/**
 * Abstract base of the referential integrity GUI elements.
 * The main purpose of this class is to define several string constants and define an "interactor" object
 */
abstract class AbstractReferentialIntegrity extends AbstractGUIElement {

	protected static final String CASCADE_STRING = ResourceLoader.RI_CASCADE;
	protected static final String SET_NULL_STRING = ResourceLoader.RI_SET_NULL;
	protected static final String RESTRICT_STRING = ResourceLoader.RI_RESTRICT;
	protected static final String NO_ACTION_STRING = ResourceLoader.RI_NO_ACTION;
	protected static final String SET_DEFAULT_STRING = ResourceLoader.RI_SET_DEFAULT;
	protected ForeignKey m_fk;
	protected RIType riType;

    /**
     * The RI type is kept so subclasses can consult the referential-integrity control that they
     * work with.
     */
    public AbstractReferentialIntegrity(RIType type) 
    {
    	super();
    	riType = type;
    }

	/**
	 * Sets the ForeignKey which will be modified by this object
	 * @param fk - the desired ForeignKey
	 */
	public void setInteractor(ForeignKey fk ) 
	{
		m_fk = fk;
	}   
}
