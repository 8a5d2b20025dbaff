package com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Expert Assistant Command</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl#getPrecedingCommands <em>Preceding Commands</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl#getMainCommand <em>Main Command</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl#getSubsequentCommands <em>Subsequent Commands</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl#getParentOfPrecedingCommand <em>Parent Of Preceding Command</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.impl.ExpertAssistantCommandImpl#getParentOfsubsequentCommand <em>Parent Ofsubsequent Command</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ExpertAssistantCommandImpl extends EObjectImpl implements ExpertAssistantCommand {
	/**
	 * The cached value of the '{@link #getPrecedingCommands() <em>Preceding Commands</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrecedingCommands()
	 * @generated
	 * @ordered
	 */
	protected EList<ExpertAssistantCommand> precedingCommands;

	/**
	 * The cached value of the '{@link #getMainCommand() <em>Main Command</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMainCommand()
	 * @generated
	 * @ordered
	 */
	protected AdminCommand mainCommand;

	/**
	 * The cached value of the '{@link #getSubsequentCommands() <em>Subsequent Commands</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubsequentCommands()
	 * @generated
	 * @ordered
	 */
	protected EList<ExpertAssistantCommand> subsequentCommands;

	/**
	 * The cached value of the '{@link #getSupportingCommands() <em>Supporting Commands</em>}' containment reference list.
	 * @generated
	 * @ordered
	 */
	protected EList<ExpertAssistantCommand> supportingCommands;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ExpertAssistantCommandImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExpertAssistantCommandsPackage.Literals.EXPERT_ASSISTANT_COMMAND;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ExpertAssistantCommand> getPrecedingCommands() {
		if (precedingCommands == null) {
			precedingCommands = new EObjectContainmentWithInverseEList<ExpertAssistantCommand>(ExpertAssistantCommand.class, this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND);
		}
		return precedingCommands;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdminCommand getMainCommand() {
		return mainCommand;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMainCommand(AdminCommand newMainCommand, NotificationChain msgs) {
		AdminCommand oldMainCommand = mainCommand;
		mainCommand = newMainCommand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND, oldMainCommand, newMainCommand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMainCommand(AdminCommand newMainCommand) {
		if (newMainCommand != mainCommand) {
			NotificationChain msgs = null;
			if (mainCommand != null)
				msgs = ((InternalEObject)mainCommand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND, null, msgs);
			if (newMainCommand != null)
				msgs = ((InternalEObject)newMainCommand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND, null, msgs);
			msgs = basicSetMainCommand(newMainCommand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND, newMainCommand, newMainCommand));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ExpertAssistantCommand> getSubsequentCommands() {
		if (subsequentCommands == null) {
			subsequentCommands = new EObjectContainmentWithInverseEList<ExpertAssistantCommand>(ExpertAssistantCommand.class, this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND);
		}
		return subsequentCommands;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpertAssistantCommand getParentOfPrecedingCommand() {
		if (eContainerFeatureID != ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND) return null;
		return (ExpertAssistantCommand)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetParentOfPrecedingCommand(ExpertAssistantCommand newParentOfPrecedingCommand, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentOfPrecedingCommand, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setParentOfPrecedingCommand(ExpertAssistantCommand newParentOfPrecedingCommand) {
		if (newParentOfPrecedingCommand != eInternalContainer() || (eContainerFeatureID != ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND && newParentOfPrecedingCommand != null)) {
			if (EcoreUtil.isAncestor(this, newParentOfPrecedingCommand))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentOfPrecedingCommand != null)
				msgs = ((InternalEObject)newParentOfPrecedingCommand).eInverseAdd(this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS, ExpertAssistantCommand.class, msgs);
			msgs = basicSetParentOfPrecedingCommand(newParentOfPrecedingCommand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND, newParentOfPrecedingCommand, newParentOfPrecedingCommand));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExpertAssistantCommand getParentOfsubsequentCommand() {
		if (eContainerFeatureID != ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND) return null;
		return (ExpertAssistantCommand)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetParentOfsubsequentCommand(ExpertAssistantCommand newParentOfsubsequentCommand, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentOfsubsequentCommand, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setParentOfsubsequentCommand(ExpertAssistantCommand newParentOfsubsequentCommand) {
		if (newParentOfsubsequentCommand != eInternalContainer() || (eContainerFeatureID != ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND && newParentOfsubsequentCommand != null)) {
			if (EcoreUtil.isAncestor(this, newParentOfsubsequentCommand))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentOfsubsequentCommand != null)
				msgs = ((InternalEObject)newParentOfsubsequentCommand).eInverseAdd(this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS, ExpertAssistantCommand.class, msgs);
			msgs = basicSetParentOfsubsequentCommand(newParentOfsubsequentCommand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND, newParentOfsubsequentCommand, newParentOfsubsequentCommand));
	}

	/**
	 * @generated
	 */
	public EList<ExpertAssistantCommand> getSupportingCommands() {
		if (supportingCommands == null) {
			supportingCommands = new EObjectContainmentWithInverseEList<ExpertAssistantCommand>(ExpertAssistantCommand.class, this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT);
		}
		return supportingCommands;
	}

	/**
	 * @generated
	 */
	public ExpertAssistantCommand getParent() {
		if (eContainerFeatureID != ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT) return null;
		return (ExpertAssistantCommand)eContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetParent(ExpertAssistantCommand newParent, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParent, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT, msgs);
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setParent(ExpertAssistantCommand newParent) {
		if (newParent != eInternalContainer() || (eContainerFeatureID != ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT && newParent != null)) {
			if (EcoreUtil.isAncestor(this, newParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParent != null)
				msgs = ((InternalEObject)newParent).eInverseAdd(this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS, ExpertAssistantCommand.class, msgs);
			msgs = basicSetParent(newParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT, newParent, newParent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPrecedingCommands()).basicAdd(otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubsequentCommands()).basicAdd(otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentOfPrecedingCommand((ExpertAssistantCommand)otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentOfsubsequentCommand((ExpertAssistantCommand)otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSupportingCommands()).basicAdd(otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParent((ExpertAssistantCommand)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS:
				return ((InternalEList<?>)getPrecedingCommands()).basicRemove(otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND:
				return basicSetMainCommand(null, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS:
				return ((InternalEList<?>)getSubsequentCommands()).basicRemove(otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND:
				return basicSetParentOfPrecedingCommand(null, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND:
				return basicSetParentOfsubsequentCommand(null, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS:
				return ((InternalEList<?>)getSupportingCommands()).basicRemove(otherEnd, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT:
				return basicSetParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND:
				return eInternalContainer().eInverseRemove(this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS, ExpertAssistantCommand.class, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND:
				return eInternalContainer().eInverseRemove(this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS, ExpertAssistantCommand.class, msgs);
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT:
				return eInternalContainer().eInverseRemove(this, ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS, ExpertAssistantCommand.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS:
				return getPrecedingCommands();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND:
				return getMainCommand();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS:
				return getSubsequentCommands();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND:
				return getParentOfPrecedingCommand();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND:
				return getParentOfsubsequentCommand();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS:
				return getSupportingCommands();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT:
				return getParent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS:
				getPrecedingCommands().clear();
				getPrecedingCommands().addAll((Collection<? extends ExpertAssistantCommand>)newValue);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND:
				setMainCommand((AdminCommand)newValue);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS:
				getSubsequentCommands().clear();
				getSubsequentCommands().addAll((Collection<? extends ExpertAssistantCommand>)newValue);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND:
				setParentOfPrecedingCommand((ExpertAssistantCommand)newValue);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND:
				setParentOfsubsequentCommand((ExpertAssistantCommand)newValue);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS:
				getSupportingCommands().clear();
				getSupportingCommands().addAll((Collection<? extends ExpertAssistantCommand>)newValue);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT:
				setParent((ExpertAssistantCommand)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS:
				getPrecedingCommands().clear();
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND:
				setMainCommand((AdminCommand)null);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS:
				getSubsequentCommands().clear();
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND:
				setParentOfPrecedingCommand((ExpertAssistantCommand)null);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND:
				setParentOfsubsequentCommand((ExpertAssistantCommand)null);
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS:
				getSupportingCommands().clear();
				return;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT:
				setParent((ExpertAssistantCommand)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PRECEDING_COMMANDS:
				return precedingCommands != null && !precedingCommands.isEmpty();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__MAIN_COMMAND:
				return mainCommand != null;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUBSEQUENT_COMMANDS:
				return subsequentCommands != null && !subsequentCommands.isEmpty();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OF_PRECEDING_COMMAND:
				return getParentOfPrecedingCommand() != null;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT_OFSUBSEQUENT_COMMAND:
				return getParentOfsubsequentCommand() != null;
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__SUPPORTING_COMMANDS:
				return supportingCommands != null && !supportingCommands.isEmpty();
			case ExpertAssistantCommandsPackage.EXPERT_ASSISTANT_COMMAND__PARENT:
				return getParent() != null;
		}
		return super.eIsSet(featureID);
	}

} //ExpertAssistantCommandImpl
