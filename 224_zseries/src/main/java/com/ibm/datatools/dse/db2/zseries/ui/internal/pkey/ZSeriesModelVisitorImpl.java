/*
 * Routes a model node to the visit overload for its exact EClass, so callers holding only an
 * EObject still reach the typed methods. visit(EObject, Object) looks up a small dispatcher object
 * for the node's EClass in a static cache, builds one with createVisitor on the first miss, and
 * calls it with this visitor, the node and the data. Dispatchers for unmatched classes and for
 * null nodes call visitDefault, which does nothing here, while every typed overload throws
 * UnsupportedOperationException, so a subclass must override each kind it can meet.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.pkey;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesForeignKey;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Implements every interface method, so a subclass need override only the node kinds it handles;
 * the rest either do nothing (visitDefault) or throw.
 */
public class ZSeriesModelVisitorImpl implements ZSeriesModelVisitor {



	/**
	 * Binds one cast and overload call per EClass, so the chain of EClass comparisons runs once
	 * per class and later visits of that class cost one map lookup.
	 */
	private interface CallVisitor {
		void visitNode(ZSeriesModelVisitor visitor, EObject node, Object data);
	}
	/**
	 * Shared by null nodes and by every EClass that createVisitor does not recognise; it ignores
	 * the node's type and calls visitDefault.
	 */
	private static CallVisitor defaultCallVisitor = new CallVisitor() {
		public void visitNode(ZSeriesModelVisitor visitor, EObject node, Object data) {
			visitor.visitDefault(node, data);
		}	};

	// Caches the dispatcher created for each EClass
	private static Map<EClass, CallVisitor> dispatchMap = new IdentityHashMap<EClass, CallVisitor>();

	public void visit(EObject node, Object data) {
		// A null node skips the lookup, since it has no EClass, and goes to visitDefault.
		CallVisitor cv = defaultCallVisitor;
		if (node != null) {
			// Dispatch keys on the model-level EClass from eClass(), not on the node's Java class.
			EClass ec = node.eClass();
			cv = dispatchMap.get(ec);
			// On a miss the dispatcher is built and stored; for example, the first ZSeriesTable
			// node walks createVisitor's chain to its ZSeriesTable branch, and every later
			// ZSeriesTable node takes the cached dispatcher directly.
			if (cv == null) {
				cv = createVisitor(ec);
				dispatchMap.put(ec, cv);
			}
		}
		// Passing this lets a subclass's overriding overload receive the call.
		cv.visitNode(this, node, data);
	}

	/**
	 * Matches the exact EClass only, by ==: a node whose EClass is a subtype of one listed here is
	 * not equal to it and falls through to the default dispatcher. The first equal test wins.
	 */
	private static CallVisitor createVisitor(EClass ec) {
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesDatabase()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					// Each branch's cast relies on visit having looked up this dispatcher by the
					// node's own EClass.
					v.visit((ZSeriesDatabase)node, data);
				}
			};
		}
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((ZSeriesDatabaseInstance)node, data);
				}
			};
		}
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((ZSeriesStorageGroup)node, data);
				}
			};
		}
		if (ec == DB2ModelPackage.eINSTANCE.getDB2Schema()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((DB2Schema)node, data);
                }
            };
        }
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesTable()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((ZSeriesTable)node, data);
				}
			};
		}
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesIndex()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((ZSeriesIndex)node, data);
				}
			};
		}
		if (ec == DB2ModelPackage.eINSTANCE.getDB2Trigger()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((DB2Trigger)node, data);
				}
			};
		}
		if (ec == DB2ModelPackage.eINSTANCE.getDB2View()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((DB2View)node, data);
				}
			};
		}
		if (ec == DB2ModelPackage.eINSTANCE.getDB2Procedure()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((DB2Procedure)node, data);
				}
			};
		}
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((ZSeriesMaterializedQueryTable)node, data);
				}
			};
		}
		if (ec == DB2ModelPackage.eINSTANCE.getDB2UserDefinedFunction()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((DB2UserDefinedFunction)node, data);
				}
			};
		}
		if (ec == DB2ModelPackage.eINSTANCE.getDB2Package() ||
		    ec == ZSeriesPackage.eINSTANCE.getZSeriesDatabasePackage()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((DB2Package)node, data);
				}
			};
		}
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesAuxiliaryTable()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((ZSeriesAuxiliaryTable)node, data);
				}
			};
		}
		if (ec == ZSeriesPackage.eINSTANCE.getZSeriesAuxiliaryTable()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((ZSeriesAuxiliaryTable)node, data);
				}
			};
		}
		// Sequence comes from the base SQL schema package rather than from the DB2 or zSeries
		// packages.
		if (ec == SQLSchemaPackage.eINSTANCE.getSequence()) {
			return new CallVisitor() {
				public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
					v.visit((Sequence)node, data);
				}
			};
		}
        if (ec == ZSeriesPackage.eINSTANCE.getZSeriesSynonym()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((ZSeriesSynonym)node, data);
                }
            };
        }
        if (ec == ZSeriesPackage.eINSTANCE.getZSeriesTableSpace()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((ZSeriesTableSpace)node, data);
                }
            };
        }
        if (ec == DB2ModelPackage.eINSTANCE.getDB2Alias()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((DB2Alias)node, data);
                }
            };
        }
        if (ec == SQLConstraintsPackage.eINSTANCE.getUniqueConstraint()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((UniqueConstraint)node, data);
                }
            };
        }
        if (ec == SQLConstraintsPackage.eINSTANCE.getCheckConstraint()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((CheckConstraint)node, data);
                }
            };
        }
        if (ec == SQLConstraintsPackage.eINSTANCE.getPrimaryKey()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((PrimaryKey)node, data);
                }
            };
        }
        // The foreign key branch uses the zSeries EClass, while the unique, check and primary key
        // branches above use the generic SQL constraint EClasses.
        if (ec == ZSeriesPackage.eINSTANCE.getZSeriesForeignKey()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((ZSeriesForeignKey)node, data);
                }
            };
        }
        if (ec == DB2ModelPackage.eINSTANCE.getDB2XMLSchema()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((DB2XMLSchema)node, data);
                }
            };
        }
        if (ec == DB2ModelPackage.eINSTANCE.getDB2Mask()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((DB2Mask)node, data);
                }
            };
        }
        if (ec == DB2ModelPackage.eINSTANCE.getDB2Permission()) {
            return new CallVisitor() {
                public void visitNode(ZSeriesModelVisitor v, EObject node, Object data) {
                    v.visit((DB2Permission)node, data);
                }
            };
        }
		// Unrecognised classes get the shared default, which visit also caches, so the chain is
		// not walked again for them.
		return defaultCallVisitor;
	}

    /**
     * Does nothing, so null nodes and nodes of unrecognised classes are ignored unless a subclass
     * overrides this.
     */
    public void visitDefault(EObject node, Object data) {	}

	/**
	 * Each typed overload throws UnsupportedOperationException; a subclass that leaves one
	 * unoverridden fails as soon as a node of that kind is dispatched.
	 */
	public void visit(ZSeriesDatabase node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(ZSeriesDatabaseInstance node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(ZSeriesStorageGroup node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(DB2Schema node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(ZSeriesTable node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(ZSeriesIndex node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(DB2Trigger node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(DB2View node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(DB2Procedure node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(ZSeriesMaterializedQueryTable node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(DB2UserDefinedFunction node, Object data) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Also receives zSeries database package nodes, through the shared branch in createVisitor.
	 */
	public void visit(DB2Package node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(ZSeriesAuxiliaryTable node, Object data) {
		throw new UnsupportedOperationException();
	}
	public void visit(Sequence node, Object data) {
		throw new UnsupportedOperationException();
	}
    public void visit(ZSeriesSynonym node, Object data) {
        throw new UnsupportedOperationException();
    }

    public void visit(ZSeriesTableSpace node, Object data) {
        throw new UnsupportedOperationException();
    }
    public void visit(ZSeriesForeignKey node, Object data) {
        throw new UnsupportedOperationException();
    }
    public void visit(CheckConstraint node, Object data) {
        throw new UnsupportedOperationException();
    }
    public void visit(UniqueConstraint node, Object data) {
        throw new UnsupportedOperationException();
    }
    public void visit(PrimaryKey node, Object data) {
        throw new UnsupportedOperationException();
    }
    public void visit(DB2Alias node, Object data) {
        throw new UnsupportedOperationException();
    }
    public void visit(DB2XMLSchema node, Object data) {
        throw new UnsupportedOperationException();
    }
	/**
	 * Reached by dispatch for DB2Mask nodes, or by a direct call.
	 */
	public void visit(DB2Mask mask, Object data) {
		throw new UnsupportedOperationException();
	}
	/**
	 * Throws like the other overloads; the parameter name differs from the interface, but Java
	 * matches overloads by parameter type only.
	 */
	public void visit(DB2Permission perm, Object data) {
		throw new UnsupportedOperationException();		
	}
	/**
	 * Returns a fixed notice string and takes no part in dispatch.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
