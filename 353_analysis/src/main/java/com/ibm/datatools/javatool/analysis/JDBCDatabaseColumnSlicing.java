/*
 * Slices a compilation unit for the uses of one database column in JDBC code, starting from a
 * Statement query call or a Connection.prepareStatement call. The static analyze methods run a
 * visitor over the start call's compilation unit and return its slice. During the visit, SliceInfo
 * carries the inherited flow state plus the prepareStatement call each variable holds, and
 * assignments, declarations, argument passing and returns carry that link along.
 * processMethodInvocationOverride uses the link to find the SQL behind a PreparedStatement execute
 * call. It adds SQL calls whose column uses include the column or "*", and ResultSet getters that
 * read the column by name or by position.
 */
package com.ibm.datatools.javatool.analysis;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.CastExpression;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.IBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.IVariableBinding;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Name;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.NumberLiteral;
import org.eclipse.jdt.core.dom.ParenthesizedExpression;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

public class JDBCDatabaseColumnSlicing extends DatabaseColumnSlicing {

	/**
	 * Flow state extended with two things: the prepareStatement call each variable currently
	 * refers to, and the set of prepareStatement calls seen. The mutators below change and return
	 * a copy, leaving this instance as it was.
	 */
	protected static class SliceInfo extends DatabaseColumnSlicing.SliceInfo {

		public SliceInfo() {
			super();		
		}

		/**
		 * Copy constructor: the map and set entries go into this instance's own collections, so
		 * later changes to the copy do not reach the source.
		 */
		protected SliceInfo(SliceInfo info) {
			super(info);	
			preparedStatementVars.putAll(info.preparedStatementVars);
			preparedStatements.addAll(info.preparedStatements);
		}
		
		@Override
		public Info copy() {
			return new SliceInfo(this);
		}
		
		@Override
		public boolean equals(Object o) {
			// The prepared-statement fields are compared as well.
			if (!super.equals(o) || !(o instanceof SliceInfo)) {
				return false;
			}
			SliceInfo other = (SliceInfo) o;
			return preparedStatementVars.equals(other.preparedStatementVars)
					&& preparedStatements.equals(other.preparedStatements);
		}
		
		/**
		 * Merges another branch's variable links into this one. A variable linked on only one side
		 * keeps its call, and one linked to different calls (compared by identity) is dropped. For
		 * example, x→p1 here and x→p2 there leaves x unlinked, while y→p1 present only there is
		 * added.
		 */
		private void meetPreparedStatementVars(Map<IVariableBinding, MethodInvocation> other) {
			for (IVariableBinding var : other.keySet()) {
				MethodInvocation m = other.get(var);
				MethodInvocation res = preparedStatementVars.get(var);
				if (res == null) {
					preparedStatementVars.put(var, m);
				} else {
					if (res != m) {
						preparedStatementVars.remove(var);
					}
				}
			}
		}
		
		/**
		 * Join of two flow paths: the inherited state is met first, then the variable links are
		 * merged as above and the two prepared-statement sets are unioned.
		 */
		@Override
		SliceInfo meet(DatabaseColumnSlicing.SliceInfo other) {
			SliceInfo info = (SliceInfo) other;
			SliceInfo result = (SliceInfo) super.meet(info);
			result.meetPreparedStatementVars(info.preparedStatementVars);
			result.preparedStatements.addAll(info.preparedStatements);
			return result;
		}	
		
		private Map<IVariableBinding, MethodInvocation> preparedStatementVars = new HashMap<IVariableBinding, MethodInvocation>(0);
		private Set<MethodInvocation> preparedStatements = new HashSet<MethodInvocation>(0);
		
		/**
		 * Marks call as a seen prepareStatement in a copy, so that getPreparedStatement later
		 * resolves that call expression to itself.
		 */
		public SliceInfo addPreparedStatement(MethodInvocation call) {
			SliceInfo result = (SliceInfo) copy();
			result.preparedStatements.add(call);
			return result;
		}
		
		public boolean isPreparedStatement(MethodInvocation call) {
			return preparedStatements.contains(call);
		}
		
		/**
		 * Returns a copy in which var refers to call. The assertion keeps null values out of the
		 * map, because a null lookup result means the variable is unlinked.
		 */
		public SliceInfo startTrackingPreparedStatement(IVariableBinding var, MethodInvocation call) {
			assert call != null;
			SliceInfo result = (SliceInfo) copy();
			result.preparedStatementVars.put(var, call);
			return result;
		}
		
		public SliceInfo stopTrackingPreparedStatement(IVariableBinding var) {
			SliceInfo result = (SliceInfo) copy();
			result.preparedStatementVars.remove(var);
			return result;
		}
		
		public MethodInvocation getPreparedStatement(IVariableBinding var) {
			if (var == null) {
				return null;
			}
			return preparedStatementVars.get(var);
		}

	}
		
	@Override
	public Info init() {
		return new SliceInfo();
	}
	
	/**
	 * Position of the column in the result set, compared with number-literal getter arguments; it
	 * stays 0 unless the constructor taking pColumnOrder sets it.
	 */
	protected int columnOrder=0;
	
	public JDBCDatabaseColumnSlicing(String [] columns) {
		super(columns);
	}
	
	protected JDBCDatabaseColumnSlicing(String [] columns,  ASTNode start) {
		super(columns,start);
	}

	//the column order can be passed in instead of the column name
	protected JDBCDatabaseColumnSlicing(String [] columns,  ASTNode start, int pColumnOrder) {
		super(columns,start);
		columnOrder=pColumnOrder;
	}
	
	
	protected JDBCDatabaseColumnSlicing(String [] columns,  CompilationUnit startRoot, int startPosition, int endPosition) {
		super(columns,startRoot,startPosition,endPosition);
	}
	
	//when we only have a single column
	public static Slice analyze(ASTNode node, String column) {
		String [] columns = {column};
		return analyze(node,columns);
	}
	
	//when we only have a single column, identified by its order
	public static Slice analyze(ASTNode node, String column, int columnOrder) {
		String [] columns = {column};
		return analyze(node,columns, columnOrder);
	}	

	/** A column given by its spec, at its position in the result set. */
	public static Slice analyze(ASTNode node, ColumnSpec column, int columnOrder) {
		return analyze(node, column.name(), columnOrder);
	}

	/** The columns given by their specs, each at its position in the result set: the slices of all of them. */
	public static Slice analyze(ASTNode node, ColumnSpec[] columns, int[] columnOrder) {
		Slice slice = new Slice();
		for (int i = 0; i < columns.length; i++) {
			slice.merge(analyze(node, new String[] { columns[i].name() }, columnOrder[i]));
		}
		return slice;
	}

	/**
	 * Only Statement query calls and prepareStatement calls are accepted as start points, and both
	 * start the same visitor, with the call as start node, over the call's root, which is cast to
	 * CompilationUnit. Every other node, null included, throws.
	 */
	protected static Slice analyze(ASTNode node, String[] columns, int columnOrder) {
		
		if (node == null) {
			throw new RuntimeException("Whole program analysis not supported yet");
		} else if (node instanceof MethodInvocation) {
			MethodInvocation methodCall = (MethodInvocation) node;
			IMethodBinding binding = methodCall.resolveMethodBinding();
			if(isJDBCQueryMethod(binding)) {
				CompilationUnit  rootNode = (CompilationUnit)methodCall.getRoot();
				JDBCDatabaseColumnSlicing dcs = new JDBCDatabaseColumnSlicing(columns,methodCall,columnOrder);
				rootNode.accept(dcs);
				return dcs.getSlice();
			} else if(isJDBCPrepareStatementMethod(binding)) {
				CompilationUnit  rootNode = (CompilationUnit)methodCall.getRoot();
				JDBCDatabaseColumnSlicing dcs = new JDBCDatabaseColumnSlicing(columns,methodCall,columnOrder);
				rootNode.accept(dcs);
				return dcs.getSlice();
			}	
			else {
				throw new RuntimeException("Unsupported call: " + node);
			}
		} else if (node instanceof NormalAnnotation) {
			throw new RuntimeException("Annotations are not supported for JDBC");
		} else {
			throw new RuntimeException("Unsupported node type: " + node.getClass().getName());
		}
	}	
	
	/**
	 * Maps a call site to the prepareStatement call that the callee's return variable held on
	 * return. processMethodReturn fills it, and getPreparedStatement reads and clears it.
	 */
	private Map<MethodInvocation, MethodInvocation> lastReturn = new HashMap<MethodInvocation, MethodInvocation>();
	
	/**
	 * Finds which prepareStatement call an expression yields. Names are looked up in the current
	 * flow state, and parentheses and casts are unwrapped. A seen prepareStatement call stands for
	 * itself, and other calls go through lastReturn. Anything else, null included, gives null.
	 */
	private MethodInvocation getPreparedStatement(Expression expr) {
		SliceInfo result = (SliceInfo)getResult();
		if (expr instanceof Name) {
			IBinding binding = ((Name) expr).resolveBinding();
			if (binding instanceof IVariableBinding) {
				return result.getPreparedStatement((IVariableBinding) binding);
			} else {
				return null;
			}
		} else if (expr instanceof ParenthesizedExpression) {
			return getPreparedStatement(((ParenthesizedExpression) expr).getExpression());
		} else if (expr instanceof CastExpression) {
			return getPreparedStatement(((CastExpression) expr).getExpression());
		} else if (expr instanceof MethodInvocation) {
			MethodInvocation call = (MethodInvocation) expr;
			if (result.isPreparedStatement(call)) {
				return call;
			}
			MethodInvocation res = lastReturn.get(call);
			if (res != null) {
				// each recorded return value is followed only once
				lastReturn.remove(call);
				return getPreparedStatement(res);
			}			
		}
		return null;
	}
	
	@Override
	public void endVisit(Assignment assignment) {
		SliceInfo result = (SliceInfo)getResult();		
		IVariableBinding varToTrack = getVariableBinding(assignment.getLeftHandSide());		
		if (varToTrack != null) {
			Expression rhs = assignment.getRightHandSide();
			MethodInvocation preparedStatement = getPreparedStatement(rhs);
			if (preparedStatement != null) {
				setResult(result.startTrackingPreparedStatement(varToTrack, preparedStatement));
			} else if (result.getPreparedStatement(varToTrack) != null) {
				setResult(result.stopTrackingPreparedStatement(varToTrack));
			}
		}
		super.endVisit(assignment);
	}	
	
	@Override
	public void endVisit(VariableDeclarationFragment varDeclaration) {
		SliceInfo result = (SliceInfo)getResult();		
		// A declaration only starts a link and never drops one. A fragment with no initializer
		// passes null, which resolves to no call.
		IVariableBinding varToTrack = varDeclaration.resolveBinding();
		Expression init = varDeclaration.getInitializer();
		MethodInvocation preparedStatement = getPreparedStatement(init);
		if (preparedStatement != null) {
			setResult(result.startTrackingPreparedStatement(varToTrack, preparedStatement));
		}
		
		super.endVisit(varDeclaration);
	}	

	@Override
	protected void processReceiverAssignment(MethodInvocation methodCall, Expression receiver) {
		super.processReceiverAssignment(methodCall, receiver);
		SliceInfo result = (SliceInfo)getResult();
		processCommonParameterAssignment(result.thisBinding(), receiver, result);		
	}
	
	@Override
	protected void processParameterAssignment(MethodInvocation methodCall,
			IVariableBinding formal, Expression actual) {
		super.processParameterAssignment(methodCall, formal, actual);
		SliceInfo result = (SliceInfo)getResult();		
		processCommonParameterAssignment(formal, actual, result);
	}

	/**
	 * The actual's variable is looked up in result.outer, which must be set beforehand (asserted),
	 * and the formal is linked to the same call. If the actual resolves to no variable, the lookup
	 * is null and nothing is linked.
	 */
	private void processCommonParameterAssignment(IVariableBinding formal,
			Expression actual, SliceInfo result) {
		SliceInfo outer = (SliceInfo)result.outer;
		assert outer != null;
		IVariableBinding var = getVariableBinding(actual);			
		MethodInvocation preparedStatement = outer.getPreparedStatement(var);
		if (preparedStatement != null) {
			setResult(result.startTrackingPreparedStatement(formal, preparedStatement));
		}
	}	
	
	@Override
	protected Info processMethodReturn(MethodInvocation methodCall, Info res) {
		SliceInfo result = (SliceInfo)res;		
		MethodInvocation preparedStatement = result.getPreparedStatement(result.returnBinding());
		if (preparedStatement != null) {
			lastReturn.put(methodCall, preparedStatement);
		}
		return super.processMethodReturn(methodCall, result);
	}	
	
	@Override
	public boolean processMethodInvocationOverride(MethodInvocation methodCall) {
		if(enabled==false) return true;
		
		IMethodBinding binding = methodCall.resolveMethodBinding(); 
		if (binding == null) {
			System.err.println("Got a null binding for " + methodCall);			
			return true;
		}
		Expression receiver = methodCall.getExpression();
		@SuppressWarnings("unchecked")
		List<ASTNode> arguments = methodCall.arguments();
		SliceInfo result = (SliceInfo)getResult();		
		// Statement query with constant SQL: if the SQL uses the column or "*", the call joins the
		// SQL set and its receiver is tracked. Otherwise it joins only when an argument matches or
		// is already in the slice. getResult is read again after each setResult so that earlier
		// updates are kept.
		if (isSQLQuery(binding))
		{
			String sql = getSQLQuery(methodCall);
			if (sql == null) {
				// do the default
				return false;
			}
			Set<String> columns = SQLStatementAnalyzer.extractColumnUses(sql);				
			if (columns.contains(column) || columns.contains("*")) {
				setResult(result.addSQL(methodCall));
				// track the receiver variable
				IVariableBinding varToTrack = getVariableBinding(receiver);					
				if (varToTrack != null) {
					setResult(((SliceInfo)getResult()).startTracking(varToTrack));
				}
			} else if (isMatch(arguments, result) || result.inSlice(arguments)) {
				setResult(((SliceInfo)getResult()).addSQL(methodCall));
			}					
			return true;				
		}
		else if (isJDBCSetterMethod(binding))
		{	
			assert arguments.size() >= 2;			   
			if (isMatch((Expression) arguments.get(1), result)) {
				IVariableBinding varToTrack = getVariableBinding(receiver);					
				if (varToTrack != null && !result.tracking(varToTrack)) {
					setResult(addToSlice(result.startTracking(varToTrack), methodCall));
				}
			}
		}
		// Execute on a PreparedStatement takes its SQL from the prepareStatement call the receiver
		// resolves to, then tests it as in the Statement case. A receiver with no traceable
		// statement, or SQL that is not constant, falls back to the default.
		if (isJDBCExecuteMethod(binding))
		{	
			MethodInvocation preparedStatement = getPreparedStatement(receiver);
			if (preparedStatement == null) {
				return false;
			}
			String sql = getSQLQuery(preparedStatement);
			if (sql == null) {
				// do the default
				return false;
			}
			Set<String> columns = SQLStatementAnalyzer.extractColumnUses(sql);				
			if (columns.contains(column) || columns.contains("*")) {
				setResult(result.addSQL(methodCall));
				// track the receiver variable
				IVariableBinding varToTrack = getVariableBinding(receiver);					
				if (varToTrack != null) {
					setResult(((SliceInfo)getResult()).startTracking(varToTrack));
				}
			} else if (isMatch(receiver, result) || result.inSlice(receiver)) {
				setResult(result.addSQL(methodCall));
			}					
			return true;				
		}	
		// Every prepareStatement call with constant SQL is recorded, whatever its columns, so
		// later execute calls can resolve it. Only SQL that uses the column and, once lowercased,
		// starts with "select " joins the SQL set.
		if (isJDBCPrepareStatementMethod(binding))
		{
			String sql = getSQLQuery(methodCall);
			if (sql == null) {
				// do the default
				return false;
			}
			setResult(result.addPreparedStatement(methodCall));
			Set<String> columns = SQLStatementAnalyzer.extractColumnUses(sql);
			if (columns.contains(column) || columns.contains("*")) {
				if (sql.toLowerCase().startsWith("select ")) {
					setResult(((SliceInfo)getResult()).addSQL(methodCall));
				}				
			}
			return true;				
		}	
		// ResultSet getter on a receiver in the slice. It is added when its first argument is a
		// string literal equal, once lowercased, to the column, or a number literal whose token is
		// columnOrder as text. With columnOrder 3, rs.getInt(3) matches the token "3". Any other
		// getter on such a receiver is still reported as handled.
		if ((result.inSlice(receiver) || isMatch(receiver, result)) && (isJDBCGetterMethod(binding))) {
			if (arguments.size() > 0) {
				ASTNode arg0 = arguments.get(0);
				if (arg0 instanceof StringLiteral) {
					String sl = ((StringLiteral) arg0).getLiteralValue();
					if (sl.toLowerCase().equals(column)) {
						setResult(result.add(methodCall));				
					} 
				} else if (arg0 instanceof NumberLiteral) {
					String nl = ((NumberLiteral) arg0).getToken();
					if (nl.toLowerCase().equals(Integer.valueOf(columnOrder).toString())) {
						setResult(result.add(methodCall));				
					}
				}
			}		
			return true;
		} 

		return false;
	}
	
	/**
	 * Exact ResultSet getter names, checked only for calls declared on java.sql.ResultSet.
	 */
	static private String[] listMethodsJDBCGet =
		{ 
			"getArray", 
			"getAsciiStream",
			"getBigDecimal",
			"getBinaryStream",
			"getBlob",
			"getBoolean",
			"getByte",
			"getBytes",
			"getCharacterStream",
			"getClob",
			"getDate",
			"getDouble",
			"getFloat",
			"getInt",
			"getLong",
			"getObject",
			"getRef",
			"getShort",
			"getString",
			"getTime",
			"getTimestamp",
			"getUnicodeStream",	
			"getURL"
		   };
		
		/**
		 * Exact setter names, checked only for calls declared on java.sql.PreparedStatement.
		 */
		static private String[] listMethodsJDBCSet =
		{ 		
			"setArray",
			"setAsciiStream",
			"setBigDecimal",
			"setBinaryStream",
			"setBlob",
			"setBoolean",
			"setByte",
			"setBytes",
			"setCharacterStream",
			"setClob",
			"setDate",
			"setDouble",
			"setFloat",
			"setInt",
			"setLong",
			"setNull",
			"setObject",
			"setRef",
			"setShort",
			"setString",
			"setTime",
			"setTimestamp",
			"setUnicodeStream",
			"setURL"
		  };
	
	/**
	 * Each of these predicates reads the declaring class, so it needs a non-null binding.
	 */
	private static boolean isJDBCPrepareStatementMethod(IMethodBinding binding) {
		ITypeBinding type = binding.getDeclaringClass();
		String methodName = binding.getName();
				
		if (type.getQualifiedName().equals("java.sql.Connection") && methodName.equals("prepareStatement")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Any method whose name begins with "execute" and is declared on java.sql.PreparedStatement,
	 * such as executeQuery or executeUpdate.
	 */
	private static boolean isJDBCExecuteMethod(IMethodBinding binding) {
		ITypeBinding type = binding.getDeclaringClass();
		String methodName = binding.getName();
				
		if (type.getQualifiedName().equals("java.sql.PreparedStatement") && methodName.startsWith("execute")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Only these three names count, and only when declared on java.sql.Statement itself.
	 */
	private static boolean isJDBCQueryMethod(IMethodBinding binding) {
		ITypeBinding type = binding.getDeclaringClass();
		String methodName = binding.getName();
				
		if (type.getQualifiedName().equals("java.sql.Statement") && (methodName.equals("executeQuery") || methodName.equals("execute")
				|| methodName.equals("executeUpdate"))) {
			return true;
		}
		return false;
	}
	
	private static boolean isJDBCSetterMethod(IMethodBinding binding) {
		ITypeBinding type = binding.getDeclaringClass();
		String methodName = binding.getName();
		
		List<String> listMethods = Arrays.asList(listMethodsJDBCSet);
		
		if (type.getQualifiedName().equals("java.sql.PreparedStatement") && listMethods.contains(methodName)) {
			return true;
		}
		return false;
	}
	
	private static boolean isJDBCGetterMethod(IMethodBinding binding) {
		ITypeBinding type = binding.getDeclaringClass();
		String methodName = binding.getName();
		
		List<String> listMethods = Arrays.asList(listMethodsJDBCGet);
		
		if (type.getQualifiedName().equals("java.sql.ResultSet") && listMethods.contains(methodName)) {
			return true;
		}
		return false;
	}	
	
	@Override
	protected boolean isSQLQuery(IMethodBinding binding) {
		if (isJDBCQueryMethod(binding)) {
			return true;
		}		
		return false;
	}

	@Override
	protected String getSQLQuery(MethodInvocation methodCall) {
		IMethodBinding binding = methodCall.resolveMethodBinding();
		if (isJDBCQueryMethod(binding)) {
			@SuppressWarnings("unchecked")
			List<ASTNode> arguments = methodCall.arguments();
			Expression arg0 = (Expression)arguments.get(0);
			return getStringConstant(arg0);
		} else if (isJDBCPrepareStatementMethod(binding)) {
			@SuppressWarnings("unchecked")
			List<ASTNode> arguments = methodCall.arguments();
			Expression arg0 = (Expression)arguments.get(0);
			return getStringConstant(arg0);
		} else {
			return null;
		}
	}
	
}
