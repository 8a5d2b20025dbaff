package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;
import com.ibm.datatools.metadata.mapping.model.impl.MSLJoinImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingSpecificationImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a
 * {@link com.ibm.datatools.metadata.mapping.model.MSLJoin} object.
 */
public class MSLJoinItemProvider extends MSLConditionItemProvider
	implements IEditingDomainItemProvider,
	IStructuredItemContentProvider,
	ITreeItemContentProvider,
	IItemLabelProvider,
	IItemPropertySource {
  public final static String copyright = "Copyright (c)2004 by Example Vendor Ltd.  All rights reserved.";
  
  
  // Split join conditions and the bindings each one uses, from the last change
  Vector joinExprs;
  Vector varBindings;
  
  

  /**
   * This constructs an instance from a factory and a notifier.
   */
  public MSLJoinItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }
  
  /**
   * This returns the property descriptors for the adapted class.
   */
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addKindPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Kind feature.
   */
  protected void addKindPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (new ItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLJoin_kind_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLJoin_kind_feature", "_UI_MSLJoin_type"),
         MSLPackage.eINSTANCE.getMSLJoin_Kind(),
         true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
  }

  /**
   * This returns MSLJoin.gif.
   */
  public Object getImage(Object object) {
    return getResourceLocator().getImage("full/obj16/MSLJoin");
  }

  /**
   * This returns the label text for the adapted class.
   */
  public String getText(Object object) {
    String label = ((MSLJoin)object).getValue();
    return label == null || label.length() == 0 ?
      getString("_UI_MSLJoin_type") :
      getString("_UI_MSLJoin_type") + " " + label;
  }

  /**
   * This handles model notifications by calling updateChildren to update any
   * cached children and by creating a viewer notification, which it passes to
   * fireNotifyChanged.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @generated
   */
  public void notifyChangedGen(Notification notification) {
    updateChildren(notification);

    switch (notification.getFeatureID(MSLJoin.class)) {
      case 2:
        fireNotifyChanged(new ViewerNotification(notification,
            notification.getNotifier(), false, true));
        return;
    }
    super.notifyChanged(notification);
  }
  
  
  /**
   * This handles model notifications as {@link #notifyChangedGen} does and
   * then recomputes the cached join conditions when the join expression changes.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public void notifyChanged(Notification notification) {
    notifyChangedGen(notification);
    String joinExpr = notification.getNewStringValue();
    switch (notification.getFeatureID(MSLJoin.class)) {
    case 1:
    	handleJoinExprChange(notification, joinExpr);
    	return;
    }
  }
  
  
  public Collection getJoinExprs() {
  	return joinExprs;
  }
  
  public Collection getVarBindings() {
  	return varBindings;
  }
  
  
  protected void handleJoinExprChange(Notification notification, String str) {

  	joinExprs = null;
  	varBindings = null;
  	if (str == null) return;
  	
  	MSLJoinImpl mslJoin = (MSLJoinImpl)notification.getNotifier();
  	
  	MSLMappingSpecificationImpl setMapping = 
  		(MSLMappingSpecificationImpl)mslJoin.eContainer();
  	
  	if (setMapping == null) return;
  	
  	HashMap bindings = setMapping.getBindings();
  	
  	joinExprs = divide(str, "AND");
  	
  	varBindings = new Vector(joinExprs.size());
  	
  	for (int i=0; i<joinExprs.size(); i++) {
  		String joinCond = (String) joinExprs.elementAt(i);
  		Collection varsUsed = findBindings(joinCond, bindings);
  		varBindings.add(varsUsed);
  	}
  	
  }
  
  
  Vector divide(String expr, String token) {
  	Vector divided = new Vector();
  	int prev = 0;
  	int next = indexOfToken(expr, token, 0);
  	if (next < 0) next = expr.length();
  	while (prev <= expr.length()) {
  		String subExpr = expr.substring(prev, next).trim();
  		divided.add(subExpr);
  		prev = next + token.length();
  		next = indexOfToken(expr, token, prev);
      if (next < 0) next = expr.length();
  	}
  	return divided;
  }
  
  
  private int indexOfToken(String expr, String token, int from) {
  	for (int i=from; i<=expr.length()-token.length(); i++) {
  		char ch = expr.charAt(i);
  		if (ch=='\'') {
  			int end = expr.indexOf('\'', i+1);
  			if (end < 0) return -1;
  			i = end;
  			continue;
  		}
  		int after = i + token.length();
  		if (expr.startsWith(token, i)
  				&& (i == 0 || !isIdentChar(expr.charAt(i-1)))
  				&& (after == expr.length() || !isIdentChar(expr.charAt(after))))
  			return i;
  	}
  	return -1;
  }
  
  
  private boolean isIdentChar(char ch) {
  	return Character.isLetterOrDigit(ch) || ch=='_' || ch=='$';
  }
  
  
  Vector findBindings(String joinCond, HashMap bindings) {
  	Vector results = new Vector();
  	int end;
  	int prev = findNextVariable(joinCond, 0);
  	while (prev < joinCond.length()) {
  		// Note: "end" is non-inclusive, i.e. end-start is the length
  		// of the variable.
  		end = findVariableEnd(joinCond, prev);
  		if (end <= joinCond.length()) {
  			String variable = joinCond.substring(prev+1, end);
  			MSLPath binding = (MSLPath)bindings.get(variable);
  			if (binding != null && !results.contains(binding))
  				results.add(binding);
  		}
  		prev = findNextVariable(joinCond, end);
  	}
  	return results;
  }
  
  
  protected int findNextVariable(String sb, int prev) {
  	for (int i=prev; i<sb.length(); i++) {
  		char ch = sb.charAt(i);
  		if (ch=='$') return i;
  		else if (ch=='\'') {
  			// Jump to next string delimiter
  			int end = sb.indexOf("'", i+1);
  			return (end>=0 && end<=sb.length()) ?
  				findNextVariable(sb, end+1) :
  				sb.length();
  		}
  	}
  	return sb.length();
  }
  
  
  protected int findVariableEnd(String sb, int prev) {
  	for (int i=prev; i<sb.length(); i++) {
  		char ch = sb.charAt(i);
  		if (ch=='/') return i;
  		else if (Character.isWhitespace(ch)) return i;
  	}
  	return sb.length();
  }

  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
      super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  /**
   * Return the resource locator for this item provider's resources.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public ResourceLocator getResourceLocator() {
    return MappingModelPlugin.INSTANCE;
  }
}
