/*
 * Builds the descriptors that read each compared server property and create the matching compare
 * item. The constructor fixes their order, which ServerCompareProvider indexes by position: root,
 * name, label, type, version, options group, then one descriptor per option name in the union of
 * both servers' options. The common EClass of the two inputs is passed to the descriptors that
 * need one. getOptions exposes that option-name list so callers know how many per-option
 * descriptors follow index 5.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.internal.compare.EClassItemDescriptor;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ServerPropertyFactory implements CompareItemDescriptorFactory{

	private Vector desc;
	private List opts;

	public ServerPropertyFactory(EObject left, EObject right, EObject ancestor) {
		desc = new Vector();
		
		// Either side may be null; the class of the other is then used.
		EClass c = findCommonSuperType(left, right);
		
		desc.add(new PropertyDescripor(c));
		desc.add(new NamePropertyDescripor(c));
		desc.add(new LabelPropertyDescriptor(c));
		// Type, version and options descriptors need no EClass.
		desc.add(new TypePropertyDescripor());
		desc.add(new VersionPropertyDescripor());
		desc.add(new OptionsPropertyDescripor());
		
		// A separate instance only gathers option names; the one added above serves as the group
		// descriptor.
		OptionsPropertyDescripor optDesc = new OptionsPropertyDescripor();
		opts = optDesc.getOptions(left, right);
		for (int i = 0; i < opts.size(); i++) {
			String optionName = (String)opts.get(i);
			desc.add(new OptionDetailsPropertyDescripor(optionName));
		}

	}
	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor,
			EObject left, EObject right) {

		// Six fixed descriptors plus one per option, matching what the constructor added, e.g. 3
		// option names give 9 slots.
		CompareItemDescriptor[] arr = new CompareItemDescriptor[6 + opts.size()];
		desc.copyInto(arr);

		return arr;
	}

	/**
	 * Null-tolerant entry that maps each object to its EClass.
	 */
	private EClass findCommonSuperType(EObject o1, EObject o2) {
		EClass c1 = null;
		EClass c2 = null;
		if (o1 != null) {
			c1 = o1.eClass();
		}
		if (o2 != null) {
			c2 = o2.eClass();
		}
		return findCommonSuperType(c1, c2);
	}

	/**
	 * Walks only the first supertype of c1 until it is a supertype of c2; for sibling classes A
	 * and B that both directly extend C, A moves to C and C is returned.
	 */
	private EClass findCommonSuperType(EClass c1, EClass c2) {
		if (c1 == c2) {
			return c1;
		}
		else if (c1 == null) {
			return c2;
		}
		else if (c2 == null) {
			return c1;
		}
		else if (c1.isSuperTypeOf(c2)) {
			return c1;
		}
		else if (c2.isSuperTypeOf(c1)) {
			return c2;
		}

		do {
			c1 = (EClass) c1.getESuperTypes().get(0);
		} while (!c1.isSuperTypeOf(c2));

		return c1;
	}

	private class LabelPropertyDescriptor extends EClassItemDescriptor {
		public LabelPropertyDescriptor(EClass c) {
			super(c);
		}

		/**
		 * Casts without a check, so data must be an LUWServer.
		 */
		public Object getValue(EObject data) {
			LUWServer server = (LUWServer) data;
			return server.getLabel();
		}

		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return new LabelCompareItem(this, left, right, ancestor);
		}
	}
	
	private class NamePropertyDescripor extends EClassItemDescriptor {
		public NamePropertyDescripor(EClass c) {
			super(c);
		}

		public Object getValue(EObject data) {
			LUWServer server = (LUWServer) data;
			return server.getName();
		}

		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return new NameCompareItem(this, left, right, ancestor);
		}
	}
	/**
	 * Root descriptor: reads the name like the name descriptor but creates the server-level item
	 * that holds all others.
	 */
	private class PropertyDescripor extends EClassItemDescriptor {
		public PropertyDescripor(EClass c) {
			super(c);
		}

		public Object getValue(EObject data) {
			LUWServer server = (LUWServer) data;
			return server.getName();
		}

		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return new ServerPropertyCompareItem(this, left, right, ancestor);
		}

	}
	
	private class TypePropertyDescripor implements CompareItemDescriptor {

		public Object getValue(EObject data) {
			LUWServer server = (LUWServer) data;
			return server.getServerType();
		}

		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return new TypeCompareItem(this, left, right, ancestor);
		}

	}
	private class VersionPropertyDescripor implements CompareItemDescriptor {

		public Object getValue(EObject data) {
			LUWServer server = (LUWServer) data;
			return server.getServerVersion();
		}

		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return new VersionCompareItem(this, left, right, ancestor);
		}

	}
	private class OptionsPropertyDescripor implements CompareItemDescriptor {

		EList options = null;
		public Object getValue(EObject data) {
			// The group row has no value of its own.
			return "";
		}
		
		/**
		 * Union of option names keeping first-seen order: left {A, B} and right {B, C} give [A, B,
		 * C].
		 */
		public List getOptions(EObject left, EObject right){
			List optsList = new ArrayList();

			// either side may be missing when an object was added or removed
			if (left != null) {
				EList leftOpts = ((LUWServer) left).getOptions();
				for (int i = 0; i < leftOpts.size(); i++) {
					LUWOption leftOption = (LUWOption)leftOpts.get(i);
					optsList.add(leftOption.getName());
				}
			}
			if (right != null) {
				EList rightOpts = ((LUWServer) right).getOptions();
				for (int i = 0; i < rightOpts.size(); i++) {
					LUWOption rightOption = (LUWOption)rightOpts.get(i);
					if (!optsList.contains(rightOption.getName())) {
						optsList.add(rightOption.getName());
					}
				}
			}
			return optsList;
		}

		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return new OptionsCompareItem(this, left, right, ancestor);
		}

	}

	public class OptionDetailsPropertyDescripor implements CompareItemDescriptor {

		private String optionName;
		
		public OptionDetailsPropertyDescripor(String optionName){
			this.optionName = optionName;
		}
		
		/**
		 * Returns the first option with this name: "" when it has a null value, null when the
		 * server has no such option, so absent and valueless options stay distinct.
		 */
		public Object getValue(EObject data) {
			String optionValue = null;
			LUWServer server = (LUWServer) data;
			EList options = server.getOptions();
			if(options != null){
				for(int i = 0; i < options.size(); i++){
					LUWOption option = (LUWOption)options.get(i);
					if(option.getName().equals(optionName)){
						if(option.getValue() == null){
							return "";
						}else{
							return option.getValue();
						}
					}
				}
			}else{
				return optionValue;
			}
			return optionValue;
		}

		public CompareItem createCompareItem(EObject left, EObject right,
				EObject ancestor) {
			return new OptionDetailsCompareItem(this, left, right, ancestor);
		}
		
		public String getOptionName(){
			return optionName;
		}

	}
	/**
	 * Its size tells ServerCompareProvider how many per-option descriptors follow index 5.
	 */
	public List getOptions(){
		return opts;
	}
}
