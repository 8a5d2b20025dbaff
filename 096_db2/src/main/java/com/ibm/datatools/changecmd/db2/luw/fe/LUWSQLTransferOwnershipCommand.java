package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwTransferOwnershipTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.exception.Debug;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;

import org.eclipse.emf.ecore.EObject;

/**
 * This change command is used for the generation of the TRANSFER OWNERSHIP
 * command.
 * 
 */
public class LUWSQLTransferOwnershipCommand extends LUWSQLChangeCommand {

  /**
   * Shared by all instances; the constructor recreates it only if it has been set to null.
   */
  private static LuwTransferOwnershipTmpl template= new LuwTransferOwnershipTmpl();
  protected EObject object;
  protected int objectType;
  
  /**
   * Constructor.
   * @param obj The object to generate the command for
   * @param objectType The type of the object.
   */
  public  LUWSQLTransferOwnershipCommand(EObject obj, int objectType) {
    // Identifying runs before the null assertion, so a null object reaches the provider first.
    super(PROVIDER.identify(obj));
    Debug.assertion("Object cannot be null.", obj != null); //$NON-NLS-1$
    this.object= obj;
    this.objectType= objectType;
    if (template == null)
      template = new LuwTransferOwnershipTmpl();
  }
  
  /**
   * Gets the type of object.
   * @return The object's type.
   */
  public int getObjectType() {
    return this.objectType;
  }
  
  /**
   * Gets the object obtained in the constructor.
   * @return The object.
   */
  public EObject getObject() {
    return this.object;
  }
  
  public void accept(LuwChangeCommandVisitor visitor, Object data) {
    visitor.visit(this, data);
  }

  public String toString() {
    // Passes the command itself so the template can read both the object and its type.
    return template.generate(this);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Northwind 5724-X85 \u00a9 Copyright Northwind Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
  }
}
