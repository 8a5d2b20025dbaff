package com.ibm.datatools.logical.internal.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.optim.integration.util.IStringsProvider;
import com.ibm.datatools.optim.integration.util.StringsProviderFactory;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrivacyData;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Utility class for supporting privacy on domains.
 * Policy type ids are resolved through IStringsProvider (provided by optim.integration).
 */
public class AtomicDomainPrivacyUtil {

    /**
     * Created lazily on the first getInstance call and then reused for every later call.
     */
    private static AtomicDomainPrivacyUtil INSTANCE = null;

    private static String DOMAIN_PRIVACY_DATA_CREATION_TEXT = "Create Domain Privacy Data"; //$NON-NLS-1$
    /**
     * These labels are loaded once, when the class is initialized, and name the commands that set
     * each privacy field.
     */
    private static String DOMAIN_CLASSIFICATION_CHANGE_TEXT = ResourceLoader.getResourceLoader().queryString("DOMAIN_CLASSIFICATION_CHANGE"); //$NON-NLS-1$
    private static String DOMAIN_ENFORCEMENT_CHANGE_TEXT = ResourceLoader.getResourceLoader().queryString("DOMAIN_ENFORCEMENT_CHANGE"); //$NON-NLS-1$
    private static String DOMAIN_POLICYTYPE_CHANGE_TEXT = ResourceLoader.getResourceLoader().queryString("DOMAIN_POLICYTYPE_CHANGE"); //$NON-NLS-1$
    private static String DOMAIN_POLICY_CHANGE_TEXT = ResourceLoader.getResourceLoader().queryString("DOMAIN_POLICY_CHANGE"); //$NON-NLS-1$

    /**
     * Public so callers can compare a domain's privacy values with these defaults; together with
     * DEFAULT_CLASSIFICATION_ID they are also the key used to look up the default policy type.
     */
    public static final String DEFAULT_ENFORCEMENT_ID = "http://www.ibm.com/nex/enforcement/notrequired"; //$NON-NLS-1$
    public static final String DEFAULT_CLASSIFICATION_ID = "http://www.ibm.com/nex/classification/none"; //$NON-NLS-1$
    private static final String BLANK = "";

    /**
     * Fetched once, when the single instance is built.
     */
    private IStringsProvider stringsProvider = StringsProviderFactory.getStringProvider();

    /**
     * Private constructor
     */
    private AtomicDomainPrivacyUtil() {

    }

    /**
     * Returns a singleton instance of the utility class
     * 
     * @return
     */
    public static AtomicDomainPrivacyUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AtomicDomainPrivacyUtil();
        }
        return INSTANCE;
    }

    /**
     * Creates a default privacy data on the domain. The default privacy data
     * will have the default data classification and policy enforcement, the
     * policy type resolved from them and a blank policy.
     * 
     * @param domain
     */
    public void createDefaultPrivacyData(Domain domain) {

        // Create a new default domain privacy on the domain
        PrivacyData privacyData = LogicalDataModelFactory.eINSTANCE.createPrivacyData();

        // Privacy data of the domain
        EStructuralFeature feature = domain.eClass().getEStructuralFeature(12);
        // Each value is set through its own command run by the command manager, not by direct
        // assignment, so every change goes through the same command path as other edits.
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                DOMAIN_PRIVACY_DATA_CREATION_TEXT, domain, feature, privacyData);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // Data Classification (None) of domain privacy
        feature = privacyData.eClass().getEStructuralFeature("classification");
        cmd = CommandFactory.INSTANCE.createSetCommand(
                DOMAIN_CLASSIFICATION_CHANGE_TEXT, privacyData, feature, DEFAULT_CLASSIFICATION_ID);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // Data Enforcement (Not Required) of domain privacy
        feature = privacyData.eClass().getEStructuralFeature("enforcement");
        cmd = CommandFactory.INSTANCE.createSetCommand(
                DOMAIN_ENFORCEMENT_CHANGE_TEXT, privacyData, feature, DEFAULT_ENFORCEMENT_ID);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // Resolve the default policy type based on the default data
        // classification and data enforcement
        feature = privacyData.eClass().getEStructuralFeature("policyTypeId");

        // Get the policy type ID here and store it
        String pTId = (String) stringsProvider.getPolicyTypeIds(DEFAULT_CLASSIFICATION_ID, DEFAULT_ENFORCEMENT_ID, null, null).get(0);
        // pTId is the first id returned for the default pair. If that list is empty, get(0) throws
        // after the first three commands have already run, leaving privacy data with no policy
        // type or policy.
        cmd = CommandFactory.INSTANCE.createSetCommand(DOMAIN_POLICYTYPE_CHANGE_TEXT, privacyData, feature, pTId);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        // Policy of domain privacy
        feature = privacyData.eClass().getEStructuralFeature("policyId");
        // The policy starts as an empty string, not null.
        cmd = CommandFactory.INSTANCE.createSetCommand(DOMAIN_POLICY_CHANGE_TEXT, privacyData, feature, BLANK);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
    }
}
