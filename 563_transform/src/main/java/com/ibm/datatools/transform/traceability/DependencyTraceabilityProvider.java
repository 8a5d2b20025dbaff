/*
 * Records a traceability link from a transformed source SQL object to its target by attaching a
 * new Dependency to the source's dependency list. The Dependency is named from the Dependency
 * class name plus the lowest free number. The source must be an SQLObject whose dependencies are
 * all named elements.
 */
package com.ibm.datatools.transform.traceability;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;

public class DependencyTraceabilityProvider implements
		ITraceabilityProvider {

	public void createTraceability(EObject sourceEntity, EObject targetEntity) {
		EClass dependencyClass = SQLSchemaPackage.eINSTANCE.getDependency();
		Dependency dependency = (Dependency) SQLSchemaFactory.eINSTANCE.create(dependencyClass);
		// The name is chosen before the new dependency is added, so only the existing ones are
		// counted.
		String name = createUniqueName(((SQLObject)sourceEntity).getDependencies(),dependencyClass.getName());
		dependency.setName(name);
		dependency.setTargetEnd(targetEntity);
		dependency.setDependencyType("TRANSFORM TRACEABILITY");
		((SQLObject)sourceEntity).getDependencies().add(dependency);		
	}
	
	/**
	 * Example with key "Dependency" and the names Dependency1, Dependency3 and Other, in that
	 * order: maxNum starts at 3 and slots 1 and 3 are marked. Other lowers maxNum to 2, slot 2 is
	 * free, so the result is "Dependency2". If every slot up to maxNum is taken, the number is
	 * maxNum plus one.
	 */
	private String createUniqueName(Collection existed,String key) {
  	   		
		int prelen = key.length();
		int maxNum = existed.size();
		boolean[] occupied = new boolean[maxNum];
		Iterator iter = existed.iterator();
		while (iter.hasNext()) {
			ENamedElement ele = (ENamedElement) iter.next();
			String name = ele.getName();				
			if (name.startsWith(key)) {
			String posfix = name.substring(prelen);
			try {
				int num = Integer.parseInt(posfix);
				if (num > 0 && num <= maxNum)
					occupied[num-1] = true;	
				else
					maxNum--;	
			}
			catch (NumberFormatException e) {
				maxNum--;				
			}
		 }else	// name is invalid
		 	maxNum --;  
		}
		int newNum = 1;
		for (int i = 0; i < maxNum; ++i) {
			if (occupied[i]==false) break;
			newNum ++;
		}
		return new StringBuffer(String.valueOf(key)).append(newNum).toString();
	}

}
