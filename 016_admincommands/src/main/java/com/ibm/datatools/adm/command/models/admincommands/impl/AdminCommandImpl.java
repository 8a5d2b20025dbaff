/*
 * Implements the abstract base for admin commands as an EMF object holding two containment lists,
 * annotations and command objects, plus an execution-runner enum that defaults to CLP. Both lists
 * are created lazily on first get and keep each child's back reference in step through the inverse
 * feature id passed to the list. The reflective eGet, eSet, eUnset and eIsSet switches and the
 * inverse add and remove hooks dispatch on the bare feature ids 0, 1 and 2 that
 * AdminCommandsPackage declares, so the two must change together. A change notifier can be
 * attached as an adapter and swapped at any time.
 */
package com.ibm.datatools.adm.command.models.admincommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class AdminCommandImpl extends EObjectImpl
implements AdminCommand
{
	/**
	 * Null until getAnnotations first runs; code that reads the field directly, as getAnnotation
	 * and eIsSet do, must allow for that.
	 */
	protected EList<AdminCommandAnnotation> annotations;
 protected EList<CommandObject> commandObjects;
 /**
  * Shared by the field initializer, the setter's null case, eUnset and eIsSet; changing it changes
  * all four.
  */
 protected static final AdminCommandExecutionRunner EXECUTION_RUNNER_EDEFAULT = AdminCommandExecutionRunner.CLP;
 protected AdminCommandExecutionRunner executionRunner = EXECUTION_RUNNER_EDEFAULT;
 /**
  * Not a feature of the model: an adapter on this command, so it hears of changes in the whole
  * contents.
  */
 protected AdminCommandModelChangeNotifier modelChangeNotifier;

 protected AdminCommandImpl()
 {
 }

 protected EClass eStaticClass()
 {
   return AdminCommandsPackage.Literals.ADMIN_COMMAND;
 }

 public EList<AdminCommandAnnotation> getAnnotations()
 {
   if (this.annotations == null) {
     // Feature id 0 is ADMIN_COMMAND__ANNOTATIONS and 2 is
     // ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND, so adding an annotation here also makes this
     // command its container, seen through its admin-command feature.
     this.annotations = new EObjectContainmentWithInverseEList<AdminCommandAnnotation>(
       AdminCommandAnnotation.class, this, 0, 2);
   }

   return this.annotations;
 }

 public EList<CommandObject> getCommandObjects()
 {
   if (this.commandObjects == null) {
     // Same scheme for command objects: feature 1 here pairs with COMMAND_OBJECT__ADMIN_COMMAND,
     // which is also 1.
     this.commandObjects = new EObjectContainmentWithInverseEList<CommandObject>(
       CommandObject.class, this, 1, 1);
   }

   return this.commandObjects;
 }

 /**
  * Returns the first annotation in list order whose key equals the argument, where a null key
  * matches only an annotation with a null key; returns null when nothing matches or the list was
  * never created, and never creates it. For example, with keys ["a", null, "a"],
  * getAnnotation("a") returns the first entry and getAnnotation(null) the second.
  */
 public AdminCommandAnnotation getAnnotation(String key)
 {
   if (this.annotations != null)
     if (!(this.annotations instanceof BasicEList)) {
       // Path for a list that is not a BasicEList, walked by iterator.
       AdminCommandAnnotation annotation;
       Iterator<AdminCommandAnnotation> iterator;
       if (key == null) {
         for (iterator = this.annotations.iterator(); iterator.hasNext(); ) {
           annotation = (AdminCommandAnnotation)iterator.next();
           if (annotation.getKey() == null)
           {
             return annotation;
           }
         }
       }
       else for (iterator = this.annotations.iterator(); iterator.hasNext(); ) {
           annotation = (AdminCommandAnnotation)iterator.next();
           if (key.equals(annotation.getKey()))
           {
             return annotation;
           }
         }
     }
     else {
       // Reads BasicEList's backing array directly instead of iterating; only the first size slots
       // are scanned because the array can have spare capacity past the list's size.
       int size = this.annotations.size();
       if (size > 0) {
         AdminCommandAnnotation[] data = (AdminCommandAnnotation[])((BasicEList<?>) this.annotations).data();
         AdminCommandAnnotation annotation;
         int i;
         if (key == null) {
           for (i = 0; i < size; i++) {
             annotation = data[i];
             if (annotation.getKey() == null) {
               return annotation;
             }
           }
         }
         else {
           for (i = 0; i < size; i++) {
             annotation = data[i];
             if (key.equals(annotation.getKey())) {
               return annotation;
             }
           }
         }
       }
     }
   return null;
 }

 public int getProgressInformation()
 {
   // The base class always answers -1; any other value must come from an override.
   return -1;
 }
 
 public boolean hasAtLeastOneCommandObject()
 {
  	  	// Going through getCommandObjects creates the empty list on first call, so this query can
  	  	// allocate it.
  	  	EList<CommandObject> commandObjectList = getCommandObjects();
  	  	if (commandObjectList != null && commandObjectList.size() > 0)
  	  		return true;
  	  	else
  	  		return false;
 }

 public AdminCommandExecutionRunner getExecutionRunner()
 {
   return this.executionRunner;
 }

 /**
  * A null runner sets the default, CLP.
  */
 public void setExecutionRunner(AdminCommandExecutionRunner newExecutionRunner)
 {
   // Captured before assignment so the SET notification carries both the old and the new runner;
   // it is sent even when they are equal.
   AdminCommandExecutionRunner oldExecutionRunner = this.executionRunner;
   this.executionRunner = newExecutionRunner == null ? EXECUTION_RUNNER_EDEFAULT : newExecutionRunner;
   if (eNotificationRequired())
     eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND__EXECUTION_RUNNER, oldExecutionRunner, this.executionRunner));
 }

 /**
  * The notifier replaces the previous one among this command's adapters.
  */
 public void setModelChangeNotifier(AdminCommandModelChangeNotifier newModelChangeNotifier)
 {
   // Detaching the current notifier first keeps the old one from staying on the adapter list;
   // passing the same notifier again removes and re-adds it, and null just detaches.
   if (this.modelChangeNotifier != null) {
     eAdapters().remove(this.modelChangeNotifier);
   }
   this.modelChangeNotifier = newModelChangeNotifier;
   if (newModelChangeNotifier != null) {
     eAdapters().add(newModelChangeNotifier);
   }
 }

 public AdminCommandModelChangeNotifier getModelChangeNotifier()
 {
   return this.modelChangeNotifier;
 }

 /**
  * EMF calls this when the other end of a containment is set, for example an annotation's admin
  * command; basicAdd puts the child in the matching list without calling back into the child a
  * second time.
  */
 public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
 {
   switch (featureID) {
   case 0:
     // The double cast through raw InternalEList only satisfies the generic type of basicAdd.
     return ((InternalEList<InternalEObject>)(InternalEList) getAnnotations()).basicAdd(otherEnd, msgs);
   case 1:
     return ((InternalEList<InternalEObject>)(InternalEList) getCommandObjects()).basicAdd(otherEnd, msgs);
   }
   return super.eInverseAdd(otherEnd, featureID, msgs);
 }

 /**
  * Mirror of eInverseAdd: when a child is detached from its side, basicRemove drops it from the
  * list without notifying it back.
  */
 public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
 {
   switch (featureID) {
   case 0:
     return ((InternalEList<?>)getAnnotations()).basicRemove(otherEnd, msgs);
   case 1:
     return ((InternalEList<?>)getCommandObjects()).basicRemove(otherEnd, msgs);
   }
   return super.eInverseRemove(otherEnd, featureID, msgs);
 }

 public Object eGet(int featureID, boolean resolve, boolean coreType)
 {
   // Feature ids follow AdminCommandsPackage: 0 annotations, 1 command objects, 2 execution
   // runner; any other id is left to EObjectImpl.
   switch (featureID) {
   case 0:
     return getAnnotations();
   case 1:
     return getCommandObjects();
   case 2:
     return getExecutionRunner();
   }
   return super.eGet(featureID, resolve, coreType);
 }

 @SuppressWarnings("unchecked")
public void eSet(int featureID, Object newValue)
 {
   switch (featureID) {
   case 0:
     // List features are replaced wholesale: clearing first removes the old children from this
     // container, then newValue, which must be a collection, is added.
     getAnnotations().clear();
     getAnnotations().addAll((Collection<? extends AdminCommandAnnotation>)newValue);
     return;
   case 1:
     getCommandObjects().clear();
     getCommandObjects().addAll((Collection<? extends CommandObject>)newValue);
     return;
   case 2:
     // Goes through the setter, so a null value becomes CLP and a notification is sent.
     setExecutionRunner((AdminCommandExecutionRunner)newValue);
     return;
   }
   super.eSet(featureID, newValue);
 }

 public void eUnset(int featureID)
 {
   switch (featureID) {
   case 0:
     getAnnotations().clear();
     return;
   case 1:
     getCommandObjects().clear();
     return;
   case 2:
     // Restores CLP through the setter, so listeners see the change.
     setExecutionRunner(EXECUTION_RUNNER_EDEFAULT);
     return;
   }
   super.eUnset(featureID);
 }

 public boolean eIsSet(int featureID)
 {
   switch (featureID) {
   case 0:
     // Reads the fields directly so an untouched list counts as unset without being allocated; an
     // empty list is also unset.
     return (this.annotations != null) && (!this.annotations.isEmpty());
   case 1:
     return (this.commandObjects != null) && (!this.commandObjects.isEmpty());
   case 2:
     // Compares with the default, so a runner explicitly set to CLP reports unset, the same as a
     // fresh command.
     return this.executionRunner != EXECUTION_RUNNER_EDEFAULT;
   }
   return super.eIsSet(featureID);
 }
}
