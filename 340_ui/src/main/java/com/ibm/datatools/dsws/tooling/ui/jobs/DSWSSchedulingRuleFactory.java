package com.ibm.datatools.dsws.tooling.ui.jobs;

import com.ibm.datatools.dsws.tooling.shared.DSWSProjectUtil;
import com.ibm.datatools.dsws.tooling.shared.DSWSServerUtil;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceRuleFactory;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.MultiRule;
import org.eclipse.wst.server.core.internal.ServerSchedulingRule;

/**
 * DSWSSchedulingRuleFactory provides methods to help in the generation
 * and combining of the various scheduling rules used in jobs throughout
 * the wizards. 
 * 
 */
public class DSWSSchedulingRuleFactory {

	/**
	 * Determine if a scheduling rule should be setup for the server selected
	 * 
	 * @param combinedRule
	 * @param metadata
	 * @return the combined scheduling rule
	 */
	public static ISchedulingRule addServerRule(ISchedulingRule combinedRule, ToolingServiceMetadata metadata) {
		String serverName = metadata.getServerName();
		// Null or empty server names add no rule, and combinedRule comes back unchanged, possibly
		// still null.
		if (serverName != null && serverName.length()>0)
		{
			ServerSchedulingRule serverRule = new ServerSchedulingRule(DSWSServerUtil.getWebServer(serverName));
			if (combinedRule == null) {
				combinedRule = serverRule;
			} else {
			    // The combined rule conflicts with anything that conflicts with either of its
			    // parts.
			    combinedRule = MultiRule.combine(serverRule, combinedRule);
			}
		}
		return combinedRule;
	}
	
	/**
	 * Figures out a scheduling rule for the data project selected
	 * 
	 * @param combinedRule
	 * @param metadata
	 * @return the combined scheduling rule
	 */
	public static ISchedulingRule addDataProjectRule(ISchedulingRule combinedRule, ToolingServiceMetadata metadata) {
		// Locks the data project against modification by other jobs.
		String dataProjectName = metadata.getProjectName();
		
		IProject dataProject = DSWSProjectUtil.getProject(dataProjectName);
		IResourceRuleFactory ruleFactory = ResourcesPlugin.getWorkspace().getRuleFactory();
		ISchedulingRule rule = ruleFactory.modifyRule(DSWSProjectUtil.getProject(metadata.getProjectName()));
		rule = ruleFactory.modifyRule(dataProject);
		
		if (combinedRule == null) {
		    // MultiRule.combine returns the other rule when one argument is null, so a null
		    // combinedRule yields the data project rule alone.
		    combinedRule = MultiRule.combine(rule, combinedRule);
		} else {
		    combinedRule = MultiRule.combine(rule, combinedRule);
		}
		return combinedRule;
	}
	
	/**
	 * Figures out a scheduling rule for the web project to be created
	 * 
	 * @param combinedRule
	 * @param metadata
	 * @return the combined scheduling rule
	 */
	public static ISchedulingRule addWebProjectRule(ISchedulingRule combinedRule, ToolingServiceMetadata metadata) {
		// For example, a deployment file name of "Orders" gives a web project named "OrdersWeb".
		String dataProjectName = metadata.getProjectName();
		String serviceName = metadata.getServiceName();
		
		// The web project is named after the deployment file
		IProject project = DSWSProjectUtil.getProject(metadata.getDeploymentFileName()+"Web");
		
		IResourceRuleFactory ruleFactory = ResourcesPlugin.getWorkspace().getRuleFactory();
		ISchedulingRule rule = ruleFactory.modifyRule(DSWSProjectUtil.getProject(metadata.getProjectName()));
		
		// Create, modify and delete rules are all held, so the job may build, change or remove the
		// web project.
		ISchedulingRule webRule = ruleFactory.createRule(project);
		ISchedulingRule modifyRule = ruleFactory.modifyRule(project);
		ISchedulingRule deleteRule = ruleFactory.deleteRule(project);
		
		if (combinedRule == null) {
		    combinedRule = webRule;
		} else {
		    combinedRule = MultiRule.combine(webRule, combinedRule);
		}
		// Each combine keeps the earlier rules, so the result covers every rule passed in as well
		// as the three new ones.
		combinedRule = MultiRule.combine(modifyRule, combinedRule);
		combinedRule = MultiRule.combine(deleteRule, combinedRule);
		return combinedRule;
	}
	
	/**
	 * Figures out a scheduling rule for the EAR project to be created
	 * 
	 * @param combinedRule
	 * @param metadata
	 * @return the combined scheduling rule
	 */
	public static ISchedulingRule addEarProjectRule(ISchedulingRule combinedRule, ToolingServiceMetadata metadata) {
		// For example, data project "Sales" and service "Orders" give an EAR project named
		// "SalesOrdersEAR".
		String dataProjectName = metadata.getProjectName();
		String serviceName = metadata.getServiceName();
		
		// The EAR project is named after the data project and the service
		IProject project = DSWSProjectUtil.getProject(dataProjectName+serviceName+"EAR");
		
		IResourceRuleFactory ruleFactory = ResourcesPlugin.getWorkspace().getRuleFactory();
		ISchedulingRule rule = ruleFactory.modifyRule(DSWSProjectUtil.getProject(metadata.getProjectName()));
		
		// Holding create, modify and delete rules lets the job build, change or remove the EAR
		// project.
		ISchedulingRule earRule = ruleFactory.createRule(project);
		ISchedulingRule modifyRule = ruleFactory.modifyRule(project);
		ISchedulingRule deleteRule = ruleFactory.deleteRule(project);
		
		if (combinedRule == null) {
		    combinedRule = earRule;
		} else {
		    combinedRule = MultiRule.combine(earRule, combinedRule);
		}
		combinedRule = MultiRule.combine(modifyRule, combinedRule);
		combinedRule = MultiRule.combine(deleteRule, combinedRule);
		return combinedRule;
	}
}
