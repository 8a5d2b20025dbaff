package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.rdbschema.SQLDefinedType;
import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.SQLBinaryLargeObject;
import com.ibm.etools.rdbschema.SQLBitString;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLFloat;
import com.ibm.etools.rdbschema.SQLNationalCharacterStringType;
import com.ibm.etools.rdbschema.SQLNumeric;
import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SQL Value Expression Cast</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCastImpl#getCastTypeName <em>Cast Type Name</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCastImpl#getCastTypePrecision <em>Cast Type Precision</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCastImpl#getCastTypeScale <em>Cast Type Scale</em>}</li>
 *   <li>{@link com.ibm.etools.sqlquery2.impl.SQLValueExpressionCastImpl#getExpression <em>Expression</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SQLValueExpressionCastImpl extends SQLValueExpressionImpl implements SQLValueExpressionCast {
	/**
	 * The cached value of the '{@link #getCastTypeName() <em>Cast Type Name</em>}' attribute.
	 * @see #getCastTypeName()
	 */
	private String castTypeName;

	/**
	 * The cached value of the '{@link #getCastTypePrecision() <em>Cast Type Precision</em>}' attribute.
	 * @see #getCastTypePrecision()
	 */
	private String castTypePrecision;

	/**
	 * The cached value of the '{@link #getCastTypeScale() <em>Cast Type Scale</em>}' attribute.
	 * @see #getCastTypeScale()
	 */
	private String castTypeScale;

	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExpression()
	 * @generated
	 * @ordered
	 */
	protected SQLValueExpression expression = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SQLValueExpressionCastImpl() {
		super();
	}
	public String getSQL() {
		return getSQL(null);
	}
	  public String getSQL(SQLGenParms parms) {
	    
		if (parms == null)
		{
			parms = SQLGenParmsDefault.getDefault();
		}
	    StringBuffer toReturn = new StringBuffer();
	  
	
	    toReturn.append("CAST" + " " + "(" + " ");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
	    toReturn.append(getExpression().getSQL(parms));
	    toReturn.append(" " + "AS" + " ");//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$

	      RDBMemberType typeEObject = getRDBMemberType();
	      if (typeEObject != null) {
	        if (typeEObject instanceof RDBPredefinedType) {

	          RDBPredefinedType type = (RDBPredefinedType) typeEObject;
	          toReturn.append(type.getRenderedString());

	          String lengthString = null;
	          String scaleString = null;
	          if (type instanceof SQLCharacterStringType) {
	            lengthString = ((SQLCharacterStringType) type).getLength();  
	          }
	          else if (type instanceof SQLNationalCharacterStringType) {
	            lengthString = ((SQLNationalCharacterStringType) type).getLength();  
	          }
	          // BlobType
	          else if (type instanceof SQLBinaryLargeObject) {
	            lengthString = ((SQLBinaryLargeObject) type).getLength();  
	          }
	          
	          // Bitstring
	          else if (type instanceof SQLBitString) {
	            lengthString = ((SQLBitString) type).getLength();  
	          }
	          
	          else if (type instanceof SQLFloat) {
	            lengthString = ((SQLFloat) type).getPrecision();
	          }
	          else if (type instanceof SQLNumeric) {
	            lengthString = ((SQLNumeric) type).getPrecision();
	            if(((SQLNumeric) type).hasScale()) scaleString = ((SQLNumeric) type).getScale();
	          }               

				if (lengthString != null)
				{
				
	            toReturn.append(new StringBuffer("(").append(lengthString).toString()); //$NON-NLS-1$
	            if (scaleString != null) {
	              toReturn.append(new StringBuffer(",").append(scaleString).toString()); //$NON-NLS-1$
	            }  
	            toReturn.append(")"); //$NON-NLS-1$
				}


	        }
	        else {
	          // other types
	          if (typeEObject.hasExternalName()) {
	            toReturn.append(typeEObject.getExternalName());
        		}
        		else {
            		toReturn.append(typeEObject.toString());	
        		}
        		
	        }
	      }
	      else {
	        // no member type set, fall back to the cast type name
		        String colType = getCastTypeName();
		        
		        if (colType != null)
				{
			          toReturn.append(colType);

			          // add precision etc. if necessary
					String precision = getCastTypePrecision();
					if( precision != null )
					{
			          toReturn.append( " (" ); //$NON-NLS-1$
			          toReturn.append( precision );
			          
						String scale = getCastTypeScale();
						if( scale != null )
							{
					          toReturn.append( ", " ); //$NON-NLS-1$
					          toReturn.append( scale );
							}           
			          
			          toReturn.append(")"); //$NON-NLS-1$
					}
					}
	        }
	      
	 
	    toReturn.append(")"); //$NON-NLS-1$

	       
	    
	    return super.getSQL(toReturn,parms).toString();
	  }
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCast();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	/**
	 * The model's cast type, precision and scale are this class's cast type name, precision and
	 * scale (the type by its name).
	 * @generated NOT
	 */
	public SQLDefinedType getCastType() {
		return getCastTypeName() == null ? null : SQLDefinedType.get(getCastTypeName());
	}

	public void setCastType(SQLDefinedType newCastType) {
		setCastTypeName(newCastType == null ? null : newCastType.getName());
	}

	public String getPrecision() {
		return getCastTypePrecision();
	}

	public void setPrecision(String newPrecision) {
		setCastTypePrecision(newPrecision);
	}

	public String getScale() {
		return getCastTypeScale();
	}

	public void setScale(String newScale) {
		setCastTypeScale(newScale);
	}

	public String getCastTypeName() {
		return castTypeName;
	}

	public void setCastTypeName(String newCastTypeName) {
		castTypeName = newCastTypeName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCastTypePrecision() {
		return castTypePrecision;
	}

	public void setCastTypePrecision(String newCastTypePrecision) {
		castTypePrecision = newCastTypePrecision;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCastTypeScale() {
		return castTypeScale;
	}

	public void setCastTypeScale(String newCastTypeScale) {
		castTypeScale = newCastTypeScale;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SQLValueExpression getExpression() {
		return expression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
		SQLValueExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 36, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExpression(SQLValueExpression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, 21, SQLValueExpression.class, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, 21, SQLValueExpression.class, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, newExpression, newExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 4:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 4, msgs);
				case 5:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 5, msgs);
				case 6:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 7, msgs);
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 10:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 10, msgs);
				case 11:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 11, msgs);
				case 12:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 12, msgs);
				case 13:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 13, msgs);
				case 14:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 14, msgs);
				case 15:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 15, msgs);
				case 16:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 16, msgs);
				case 17:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 17, msgs);
				case 18:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 18, msgs);
				case 19:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 19, msgs);
				case 20:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 20, msgs);
				case 21:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 21, msgs);
				case 22:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 22, msgs);
				case 23:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 23, msgs);
				case 24:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 24, msgs);
				case 25:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 25, msgs);
				case 26:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 26, msgs);
				case 27:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 27, msgs);
				case 28:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 28, msgs);
				case 29:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 29, msgs);
				case 30:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 30, msgs);
				case 31:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 31, msgs);
				case 32:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 32, msgs);
				case 36:
					if (expression != null)
						msgs = ((InternalEObject)expression).eInverseRemove(this, -37, null, msgs);
					return basicSetExpression((SQLValueExpression)otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 4:
					return eBasicSetContainer(null, 4, msgs);
				case 5:
					return eBasicSetContainer(null, 5, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return eBasicSetContainer(null, 7, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 10:
					return eBasicSetContainer(null, 10, msgs);
				case 11:
					return eBasicSetContainer(null, 11, msgs);
				case 12:
					return eBasicSetContainer(null, 12, msgs);
				case 13:
					return eBasicSetContainer(null, 13, msgs);
				case 14:
					return eBasicSetContainer(null, 14, msgs);
				case 15:
					return eBasicSetContainer(null, 15, msgs);
				case 16:
					return eBasicSetContainer(null, 16, msgs);
				case 17:
					return eBasicSetContainer(null, 17, msgs);
				case 18:
					return eBasicSetContainer(null, 18, msgs);
				case 19:
					return eBasicSetContainer(null, 19, msgs);
				case 20:
					return eBasicSetContainer(null, 20, msgs);
				case 21:
					return eBasicSetContainer(null, 21, msgs);
				case 22:
					return eBasicSetContainer(null, 22, msgs);
				case 23:
					return eBasicSetContainer(null, 23, msgs);
				case 24:
					return eBasicSetContainer(null, 24, msgs);
				case 25:
					return eBasicSetContainer(null, 25, msgs);
				case 26:
					return eBasicSetContainer(null, 26, msgs);
				case 27:
					return eBasicSetContainer(null, 27, msgs);
				case 28:
					return eBasicSetContainer(null, 28, msgs);
				case 29:
					return eBasicSetContainer(null, 29, msgs);
				case 30:
					return eBasicSetContainer(null, 30, msgs);
				case 31:
					return eBasicSetContainer(null, 31, msgs);
				case 32:
					return eBasicSetContainer(null, 32, msgs);
				case 36:
					return basicSetExpression(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			// detach from the container's reference that holds this expression
			switch (eContainerFeatureID) {
				case 2:
					return eContainer.eInverseRemove(this, 3, SQLAssignmentExpression.class, msgs);
				case 3:
					return eContainer.eInverseRemove(this, 2, SQLCallStatement.class, msgs);
				case 4:
					return eContainer.eInverseRemove(this, 1, SQLValuesRow.class, msgs);
				case 5:
					return eContainer.eInverseRemove(this, 2, SQLOrderByExpression.class, msgs);
				case 6:
					return eContainer.eInverseRemove(this, 2, SQLResultColumn.class, msgs);
				case 7:
					return eContainer.eInverseRemove(this, 14, SQLPredicateBasic.class, msgs);
				case 8:
					return eContainer.eInverseRemove(this, 15, SQLPredicateBasic.class, msgs);
				case 9:
					return eContainer.eInverseRemove(this, 14, SQLPredicateLike.class, msgs);
				case 10:
					return eContainer.eInverseRemove(this, 15, SQLPredicateLike.class, msgs);
				case 11:
					return eContainer.eInverseRemove(this, 14, SQLPredicateNull.class, msgs);
				case 12:
					return eContainer.eInverseRemove(this, 14, SQLPredicateInValueList.class, msgs);
				case 13:
					return eContainer.eInverseRemove(this, 15, SQLPredicateInValueList.class, msgs);
				case 14:
					return eContainer.eInverseRemove(this, 14, SQLPredicateInValueRowSelect.class, msgs);
				case 15:
					return eContainer.eInverseRemove(this, 15, SQLPredicateInValueSelect.class, msgs);
				case 16:
					return eContainer.eInverseRemove(this, 15, SQLPredicateQuantifiedRowSelect.class, msgs);
				case 17:
					return eContainer.eInverseRemove(this, 16, SQLPredicateQuantifiedValueSelect.class, msgs);
				case 18:
					return eContainer.eInverseRemove(this, 14, SQLPredicateBetween.class, msgs);
				case 19:
					return eContainer.eInverseRemove(this, 15, SQLPredicateBetween.class, msgs);
				case 20:
					return eContainer.eInverseRemove(this, 16, SQLPredicateBetween.class, msgs);
				case 21:
					return eContainer.eInverseRemove(this, 36, SQLValueExpressionCast.class, msgs);
				case 22:
					return eContainer.eInverseRemove(this, 37, SQLValueExpressionFunction.class, msgs);
				case 23:
					return eContainer.eInverseRemove(this, 34, SQLValueExpressionCombined.class, msgs);
				case 24:
					return eContainer.eInverseRemove(this, 35, SQLValueExpressionCombined.class, msgs);
				case 25:
					return eContainer.eInverseRemove(this, 2, SQLGroupingExpression.class, msgs);
				case 26:
					return eContainer.eInverseRemove(this, 1, SQLValueExpressionCaseElse.class, msgs);
				case 27:
					return eContainer.eInverseRemove(this, 35, SQLValueExpressionCaseSimple.class, msgs);
				case 28:
					return eContainer.eInverseRemove(this, 1, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 29:
					return eContainer.eInverseRemove(this, 2, SQLValueExpressionCaseSimpleContent.class, msgs);
				case 30:
					return eContainer.eInverseRemove(this, 35, SQLValueExpressionCaseSearchContent.class, msgs);
				case 31:
					return eContainer.eInverseRemove(this, 16, SQLPredicateLike.class, msgs);
				case 32:
					return eContainer.eInverseRemove(this, 34, SQLValueExpressionLabeledDuration.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getUnaryOperator();
			case 1:
				return isParen() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getAssignment();
			case 3:
				return getCallStatement();
			case 4:
				return getValueRow();
			case 5:
				return getOrderBy();
			case 6:
				return getResultColumn();
			case 7:
				return getBasicRight();
			case 8:
				return getBasicLeft();
			case 9:
				return getLikePattern();
			case 10:
				return getLikeMatching();
			case 11:
				return getPredicateNull();
			case 12:
				return getInListRight();
			case 13:
				return getInListLeft();
			case 14:
				return getInRowLeft();
			case 15:
				return getInValueLeft();
			case 16:
				return getQuantifiedRowLeft();
			case 17:
				return getQuantifiedValueLeft();
			case 18:
				return getBetweenLeft();
			case 19:
				return getBetweenRight1();
			case 20:
				return getBetweenRight2();
			case 21:
				return getCast();
			case 22:
				return getFunction();
			case 23:
				return getCombinedLeft();
			case 24:
				return getCombinedRight();
			case 25:
				return getGrouping();
			case 26:
				return getCaseElse();
			case 27:
				return getSimple();
			case 28:
				return getWhenSimpleContent();
			case 29:
				return getResultSimpleContent();
			case 30:
				return getSearchContent();
			case 31:
				return getLikeEscape();
			case 32:
				return getLabeledDuration();
			case 33:
				return getCastType();
			case 34:
				return getPrecision();
			case 35:
				return getScale();
			case 36:
				return getExpression();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1:
				setParen(((Boolean)newValue).booleanValue());
				return;
			case 2:
				setAssignment((SQLAssignmentExpression)newValue);
				return;
			case 3:
				setCallStatement((SQLCallStatement)newValue);
				return;
			case 4:
				setValueRow((SQLValuesRow)newValue);
				return;
			case 5:
				setOrderBy((SQLOrderByExpression)newValue);
				return;
			case 6:
				setResultColumn((SQLResultColumn)newValue);
				return;
			case 7:
				setBasicRight((SQLPredicateBasic)newValue);
				return;
			case 8:
				setBasicLeft((SQLPredicateBasic)newValue);
				return;
			case 9:
				setLikePattern((SQLPredicateLike)newValue);
				return;
			case 10:
				setLikeMatching((SQLPredicateLike)newValue);
				return;
			case 11:
				setPredicateNull((SQLPredicateNull)newValue);
				return;
			case 12:
				setInListRight((SQLPredicateInValueList)newValue);
				return;
			case 13:
				setInListLeft((SQLPredicateInValueList)newValue);
				return;
			case 14:
				setInRowLeft((SQLPredicateInValueRowSelect)newValue);
				return;
			case 15:
				setInValueLeft((SQLPredicateInValueSelect)newValue);
				return;
			case 16:
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)newValue);
				return;
			case 17:
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)newValue);
				return;
			case 18:
				setBetweenLeft((SQLPredicateBetween)newValue);
				return;
			case 19:
				setBetweenRight1((SQLPredicateBetween)newValue);
				return;
			case 20:
				setBetweenRight2((SQLPredicateBetween)newValue);
				return;
			case 21:
				setCast((SQLValueExpressionCast)newValue);
				return;
			case 22:
				setFunction((SQLValueExpressionFunction)newValue);
				return;
			case 23:
				setCombinedLeft((SQLValueExpressionCombined)newValue);
				return;
			case 24:
				setCombinedRight((SQLValueExpressionCombined)newValue);
				return;
			case 25:
				setGrouping((SQLGroupingExpression)newValue);
				return;
			case 26:
				setCaseElse((SQLValueExpressionCaseElse)newValue);
				return;
			case 27:
				setSimple((SQLValueExpressionCaseSimple)newValue);
				return;
			case 28:
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 29:
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
				return;
			case 30:
				setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
				return;
			case 31:
				setLikeEscape((SQLPredicateLike)newValue);
				return;
			case 32:
				setLabeledDuration((SQLValueExpressionLabeledDuration)newValue);
				return;
			case 33:
				setCastType((SQLDefinedType)newValue);
				return;
			case 34:
				setPrecision((String)newValue);
				return;
			case 35:
				setScale((String)newValue);
				return;
			case 36:
				setExpression((SQLValueExpression)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
				return;
			case 1:
				setParen(false);
				return;
			case 2:
				setAssignment((SQLAssignmentExpression)null);
				return;
			case 3:
				setCallStatement((SQLCallStatement)null);
				return;
			case 4:
				setValueRow((SQLValuesRow)null);
				return;
			case 5:
				setOrderBy((SQLOrderByExpression)null);
				return;
			case 6:
				setResultColumn((SQLResultColumn)null);
				return;
			case 7:
				setBasicRight((SQLPredicateBasic)null);
				return;
			case 8:
				setBasicLeft((SQLPredicateBasic)null);
				return;
			case 9:
				setLikePattern((SQLPredicateLike)null);
				return;
			case 10:
				setLikeMatching((SQLPredicateLike)null);
				return;
			case 11:
				setPredicateNull((SQLPredicateNull)null);
				return;
			case 12:
				setInListRight((SQLPredicateInValueList)null);
				return;
			case 13:
				setInListLeft((SQLPredicateInValueList)null);
				return;
			case 14:
				setInRowLeft((SQLPredicateInValueRowSelect)null);
				return;
			case 15:
				setInValueLeft((SQLPredicateInValueSelect)null);
				return;
			case 16:
				setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)null);
				return;
			case 17:
				setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)null);
				return;
			case 18:
				setBetweenLeft((SQLPredicateBetween)null);
				return;
			case 19:
				setBetweenRight1((SQLPredicateBetween)null);
				return;
			case 20:
				setBetweenRight2((SQLPredicateBetween)null);
				return;
			case 21:
				setCast((SQLValueExpressionCast)null);
				return;
			case 22:
				setFunction((SQLValueExpressionFunction)null);
				return;
			case 23:
				setCombinedLeft((SQLValueExpressionCombined)null);
				return;
			case 24:
				setCombinedRight((SQLValueExpressionCombined)null);
				return;
			case 25:
				setGrouping((SQLGroupingExpression)null);
				return;
			case 26:
				setCaseElse((SQLValueExpressionCaseElse)null);
				return;
			case 27:
				setSimple((SQLValueExpressionCaseSimple)null);
				return;
			case 28:
				setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)null);
				return;
			case 29:
				setResultSimpleContent((SQLValueExpressionCaseSimpleContent)null);
				return;
			case 30:
				setSearchContent((SQLValueExpressionCaseSearchContent)null);
				return;
			case 31:
				setLikeEscape((SQLPredicateLike)null);
				return;
			case 32:
				setLabeledDuration((SQLValueExpressionLabeledDuration)null);
				return;
			case 33:
				setCastType(null);
				return;
			case 34:
				setPrecision(null);
				return;
			case 35:
				setScale(null);
				return;
			case 36:
				setExpression((SQLValueExpression)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1:
				return paren;
			case 2:
				return getAssignment() != null;
			case 3:
				return getCallStatement() != null;
			case 4:
				return getValueRow() != null;
			case 5:
				return getOrderBy() != null;
			case 6:
				return getResultColumn() != null;
			case 7:
				return getBasicRight() != null;
			case 8:
				return getBasicLeft() != null;
			case 9:
				return getLikePattern() != null;
			case 10:
				return getLikeMatching() != null;
			case 11:
				return getPredicateNull() != null;
			case 12:
				return getInListRight() != null;
			case 13:
				return getInListLeft() != null;
			case 14:
				return getInRowLeft() != null;
			case 15:
				return getInValueLeft() != null;
			case 16:
				return getQuantifiedRowLeft() != null;
			case 17:
				return getQuantifiedValueLeft() != null;
			case 18:
				return getBetweenLeft() != null;
			case 19:
				return getBetweenRight1() != null;
			case 20:
				return getBetweenRight2() != null;
			case 21:
				return getCast() != null;
			case 22:
				return getFunction() != null;
			case 23:
				return getCombinedLeft() != null;
			case 24:
				return getCombinedRight() != null;
			case 25:
				return getGrouping() != null;
			case 26:
				return getCaseElse() != null;
			case 27:
				return getSimple() != null;
			case 28:
				return getWhenSimpleContent() != null;
			case 29:
				return getResultSimpleContent() != null;
			case 30:
				return getSearchContent() != null;
			case 31:
				return getLikeEscape() != null;
			case 32:
				return getLabeledDuration() != null;
			case 33:
				return castTypeName != null;
			case 34:
				return castTypePrecision != null;
			case 35:
				return castTypeScale != null;
			case 36:
				return expression != null;
		}
		return eDynamicIsSet(eFeature);
	}
}
