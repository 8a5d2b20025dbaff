package com.ibm.datatools.appmgmt.profiler.client.instrument;

import com.ibm.datatools.appmgmt.profiler.client.config.TraceMethods;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ListIterator;

import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.IntInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.TypeInsnNode;

/**
 * Instrumentation class that will weave in the javasql agent code into
 * the existing target method.
 */
public class ProfileMethodAdapter extends MethodNode
{
	private MethodVisitor methodVisitor;
	private String className;
	private String methodName;
	private String separateMethodName;
	private boolean isStaticInit = false;
	private boolean isInit = false;	
	/**
	 * Internal name of the probe class whose sqlStart and sqlEnd are called from woven code.
	 */
	private String PROFILER = "com/ibm/datatools/appmgmt/profiler/client/Profiler";
	private int lineNumber;
	private String source;
	private String debug;
	private String descriptor;
	private TraceMethods traceableMethods;
	private Label tryBlockStartLabel;
	private Label tryBlockEndLabel;
	private Label finallyHandlerLabel;
	private int objectArrayLocalIndex = -1;
	private int longLocalIndex;
	private int doubleLocalIndex;
	private Label endCodeLabel;
	
	/*
	 * Constructor.
	 */
	public ProfileMethodAdapter(MethodVisitor mv, int access, String methodName, String descriptor, String signature, String[] exceptions, String className, String source, String debug, TraceMethods traceableMethods)
	{
		super(access, methodName, descriptor, signature, exceptions);
		
		this.methodVisitor = mv;
        this.separateMethodName = methodName;
        this.descriptor = descriptor;
		this.className = className;
        this.methodName = methodName + descriptor;
        this.source = source;
        this.debug = debug;
        this.traceableMethods = traceableMethods;
                
		/*
		 * See if this method is one of the <clinit> or <init> methods.
		 */
		if (methodName.equals("<clinit>"))
		{
			isStaticInit = true;
		}
		else if (methodName.startsWith("<init>"))
		{
			isInit = true;
		}
	}
	
	/*
	 * End of method.
	 * Start processing the methods instructions, looking for
	 * method calls to instrument.
	 */
	
	@Override
	public void visitEnd()
	{
		// Runs after the whole method body is buffered, so calls can be rewritten with surrounding
		// context; the iterator moves only forward past code inserted before or after the current
		// call.
		ListIterator instIterator = instructions.iterator();
		
		while (instIterator.hasNext())
		{
			AbstractInsnNode inst = (AbstractInsnNode)instIterator.next();
			
			switch (inst.getType())
			{
			case AbstractInsnNode.METHOD_INSN:
				doMethodInsn((MethodInsnNode)inst);
				break;
				
			case AbstractInsnNode.LINE:
			    // Tracks the latest line number seen in order, so each woven sqlStart reports the
			    // line of the call that follows it.
			    doLineNumber((LineNumberNode)inst);
			    break;

			default:
			}
		}
		
		// Only now is the possibly rewritten method forwarded to the next visitor.
		accept(methodVisitor);
	}
	
	public void doLineNumber(LineNumberNode lineNumber)
	{
	    this.lineNumber = lineNumber.line;
	}

	/*
	 * Process a method call, but only care about the ones that are
	 * interesting for the weaver.
	 */
	
	public void doMethodInsn(MethodInsnNode inst)
	{
        // Owner is turned to dotted form before the lookup; a non-null result marks the call as
        // traceable.
        Object traceMethodInfo = traceableMethods.shouldTraceMethod(inst.owner.replaceAll("/","."), inst.name);
        
        // Only instrument traceable interface method calls
        if (inst.getOpcode() == Opcodes.INVOKEINTERFACE && traceMethodInfo != null)
        {
        	/*
        	 * If tracing of byte code is enabled then register the method as being
        	 * transformed so that its byte code gets dumped
        	 */
        	if (ClassTransformer.isBytecodeDumpEnabled())
        	{
        		ClassTransformer.registerTransformedMethod(className, methodName);
        	}
        	
            /*
             * Local variables that our weaver needs.
             */
        	
            initLocals();
            
            /*
             * Create the instruction snipet to load up all the parameters of the
             * called method into an array. This array will then be passed to the
             * Profiler.sqlStart method.
             */
            
        	InsnList loadParmInstructions = loadParameterArray(inst.desc, false);

            /*
             * Pre method invocation instructions
             */
            
        	InsnList preCallInstructions = new InsnList();
            
            preCallInstructions.add(loadParmInstructions);
            // The array stored by loadParameterArray is reloaded as the first sqlStart argument;
            // the original call arguments remain below it on the stack.
            preCallInstructions.add(new IntInsnNode(Opcodes.ALOAD, objectArrayLocalIndex));
            preCallInstructions.add(new LdcInsnNode(className));
            preCallInstructions.add(new LdcInsnNode(separateMethodName));
            preCallInstructions.add(new LdcInsnNode(this.descriptor));
            if (this.source == null) 
            {
               preCallInstructions.add(new InsnNode(Opcodes.ACONST_NULL));
            }
            else
            {
               preCallInstructions.add(new LdcInsnNode(this.source));
            }
            // Boxed only so it can be an ldc constant; it loads as the int slot of sqlStart's
            // descriptor, and is 0 if no line entry was seen.
            preCallInstructions.add(new LdcInsnNode((Integer)this.lineNumber));
            preCallInstructions.add(new LdcInsnNode(inst.owner));
            preCallInstructions.add(new LdcInsnNode(inst.name));
            preCallInstructions.add(new LdcInsnNode(inst.desc));
            preCallInstructions.add(new MethodInsnNode(
                Opcodes.INVOKESTATIC,
                PROFILER,"sqlStart","([Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"));
            
            /*
             * Create the first label at the start of the try block.
             */
            
            LabelNode tryBlockStartLabelNode = new LabelNode(new Label());
            LabelNode tryBlockEndLabelNode = new LabelNode(new Label());
            LabelNode noExceptionLabelNode = new LabelNode(new Label());
            // Catch-all handler inserted at index 0 so it takes priority over the method's
            // existing handlers; its handler is the end label, placed right after the covered
            // call.
            tryCatchBlocks.add(0, new TryCatchBlockNode(tryBlockStartLabelNode, tryBlockEndLabelNode, tryBlockEndLabelNode, null));
            
            preCallInstructions.add(tryBlockStartLabelNode);

            // Argument loading, sqlStart and the try start go immediately before the call, so only
            // the call itself is inside the protected range.
            instructions.insertBefore(inst, preCallInstructions);

            /*
             * Post method invocation instructions
             */
            
            InsnList postCallInstructions = new InsnList();
            
            /*
             * If no exception was thrown and caught by the try handler
             * then jump over the code that handles the exception and
             * onto the code to execute the finally block.
             */
            
            postCallInstructions.add(new JumpInsnNode(Opcodes.GOTO, noExceptionLabelNode));
            
            /*
             * Label at the end of the try block. Handle the exception.
             */
            
            postCallInstructions.add(tryBlockEndLabelNode);
            // Exception path: the exception is on the stack, sqlEnd gets null, and the exception
            // is rethrown.
            postCallInstructions.add(genFinallyBlock(inst.owner, inst.name, inst.desc, true));
            
            /*
             * On a normal execution flow then execute the finally block.
             */
            
            postCallInstructions.add(noExceptionLabelNode);       
            // Normal path: for an object result the result is duplicated and passed to sqlEnd,
            // leaving the original for the caller.
            postCallInstructions.add(genFinallyBlock(inst.owner, inst.name, inst.desc, false));
            
         	// Inserted after the call, in the order GOTO, handler, normal-path sqlEnd.
         	instructions.insert(inst, postCallInstructions);

        }
 	}
       
	
    /*
     * Helper routine to add any additional locals we require to the method.
     * Local vars are:
     * 	Declare variable name local to the instrumenter to handle parameter
     *  passing to the Javasql agent class.
     *  Labels locals to demarcate start and end of the newly added var local
     */
    
    private void initLocals()
    {
        // Extra locals are allocated once per method and reused by every woven call in it.
        if (objectArrayLocalIndex == -1)
        {
	        /*
	         * Create the label at the start of the method, used to track the
	         * start of the local weaver vars.
	         */
	        
	        LabelNode startCodeLabelNode = new LabelNode(new Label());
	        // Start and end labels bracket the whole body so the new locals' debug ranges span
	        // every woven call.
	        instructions.insert(startCodeLabelNode);
	        
	        /*
	         * Insert a label at the end of all method instructions. This will be used to
	         * track the end of the local weaver var.
	         */
	        
	        LabelNode endCodeLabelNode = new LabelNode(new Label());
	        instructions.add(endCodeLabelNode);
	        
	        /*
	         * Add the local variable to the array of object. This is used to hold the values
	         * of the method parameters. This array is then passed to the JavaSQL RT.
	         */
	        
	        objectArrayLocalIndex = maxLocals++;
	        if (localVariables == null)
	        {
	        	localVariables = new ArrayList();
	        }
	        localVariables.add(new LocalVariableNode("_com_ibm_appmgmt_profiler_localParmArray", "[Ljava/lang/Object;", null, startCodeLabelNode, endCodeLabelNode, objectArrayLocalIndex));
	
	        /*
	         * Add the local variable to hold a long value
	         */
	        
	        longLocalIndex = maxLocals;
	        maxLocals += 2;
	        localVariables.add(new LocalVariableNode("_com_ibm_appmgmt_profiler_localLong", "J", null, startCodeLabelNode, endCodeLabelNode, longLocalIndex));
	        
	        /*
	         * Add the local variable to hold a double value.
	         */
	        
	        doubleLocalIndex = maxLocals;
	        maxLocals += 2;
	        localVariables.add(new LocalVariableNode("_com_ibm_appmgmt_profiler_localDouble", "D", null, startCodeLabelNode, endCodeLabelNode, doubleLocalIndex));
        }
    }
    
    /**
     * Generate the finally block instructions
     * @param owner The description of the javasql method's owner
     * @param name The description of the javasql method's name
     * @param ownerDesc The description of the javasql method's signature
     * @param rethrow A flag to indicate whether an ATHROW instruction should be appended
     * @return An instruction list representing the finally block.
     */
    
    private InsnList genFinallyBlock(String owner, String name, String ownerDesc, boolean rethrow)
    {
    	InsnList insts = new InsnList();
    	
        /*
         * Add correlation token as first argument. What we put here depends whether the method is returning
         * an Object type or not (illegal to pass void to the Method). If it is object then use DUP which
         * will copy the returned value on the stack. Otherwise put null on the stack.
         */
         
    	if (rethrow || !methodHasObjectReturnValue(ownerDesc))
        {
            /*
             * When rethrowing or when there is no object return value then
             * generate a null as the first parameter
             */
            
            insts.add(new InsnNode(Opcodes.ACONST_NULL));
        }
        else
        {
        	// DUP copies the returned reference; only reached for an OBJECT return, so arrays and
        	// primitives pass null.
        	insts.add(new InsnNode(Opcodes.DUP));
        }
       	
    	insts.add(new LdcInsnNode(className));
    	insts.add(new LdcInsnNode(methodName));
    	insts.add(new LdcInsnNode(owner));
    	insts.add(new LdcInsnNode(name));
       	
    	insts.add(new MethodInsnNode(Opcodes.INVOKESTATIC, PROFILER, "sqlEnd", 
            "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V"));
    	
    	if (rethrow)
    	{
    		// Rethrows the caught exception, which is still on the stack below nothing since
    		// sqlEnd consumed its own arguments.
    		insts.add(new InsnNode(Opcodes.ATHROW));
    	}

        return insts;

    }
    
    /*
     * Helper routine to generate code to dynamically load up the call parameters
     * into an array.
     */
    
    private InsnList loadParameterArray(String methodDescriptor, boolean isStatic)
    {
    	InsnList insts = new InsnList();
    	
    	Type[] argTypes = Type.getArgumentTypes(methodDescriptor);
    	
        int numArgs = argTypes.length;
        
        /*
         * Create a new object array instance, with one extra slot for the "this" reference.
         */
        insts.add(new LdcInsnNode(new Integer(numArgs+1)));
        insts.add(new TypeInsnNode(Opcodes.ANEWARRAY, "java/lang/Object"));
        insts.add(new IntInsnNode(Opcodes.ASTORE, objectArrayLocalIndex));
        
        /*
         * Unstack the parameters and store them in array
         */
        
        for (int index = numArgs-1; index >= 0; index-- )
        {
        	if (argRequiresAutoboxing(argTypes[index]))
        	{
        		autoBoxArgument(argTypes[index], insts);
        	}
        	
        	insts.add(new IntInsnNode(Opcodes.ALOAD, objectArrayLocalIndex));
        	insts.add(new InsnNode(Opcodes.SWAP));
        	insts.add(new LdcInsnNode(new Integer(index+1)));
        	insts.add(new InsnNode(Opcodes.SWAP));
        	insts.add(new InsnNode(Opcodes.AASTORE));
        }
        	        
        /*
         * Handle the first parameter which is the "this" reference
         */
        if (!isStatic)
        {
        	// The receiver is duplicated so one copy stays on the stack for the original call, the
        	// other going into slot 0.
        	insts.add(new InsnNode(Opcodes.DUP));
        	insts.add(new IntInsnNode(Opcodes.ALOAD, objectArrayLocalIndex));
        	insts.add(new InsnNode(Opcodes.SWAP));
        	insts.add(new LdcInsnNode(new Integer(0)));
        	insts.add(new InsnNode(Opcodes.SWAP));
        	insts.add(new InsnNode(Opcodes.AASTORE));
        }

        // Push the parameters back onto the stack for the original call
        for (int argIndex = 0; argIndex < numArgs; argIndex++)
        {
        	insts.add(new IntInsnNode(Opcodes.ALOAD, objectArrayLocalIndex));
        	
        	insts.add(new LdcInsnNode(new Integer(argIndex+1)));
        	insts.add(new InsnNode(Opcodes.AALOAD));
        	
        	String castClassName = null;
        	boolean autoboxRequired = argRequiresAutoboxing(argTypes[argIndex]);
        	
        	if (autoboxRequired)
        	{
        	    AutoboxDescriptor autoboxDescriptor =
        	    	(AutoboxDescriptor)primitiveToAutoboxDescriptor.get(argTypes[argIndex].getDescriptor());
        	    
        		castClassName = autoboxDescriptor.getInternalClassName();
        	}
        	else
        	{
        		castClassName = argTypes[argIndex].getInternalName();
        	}
        	
        	insts.add(new TypeInsnNode(Opcodes.CHECKCAST, castClassName));
        	
        	if (autoboxRequired)
        	{
        		unboxArgument(argTypes[argIndex], insts);
        	}
        }

    	return insts;
        
    }
    
    /**
     * Helper method to autobox an argument on the stack
     */
    
    private void autoBoxArgument(Type arg, InsnList insts)
    {
        AutoboxDescriptor autoboxDescriptor = (AutoboxDescriptor)primitiveToAutoboxDescriptor.get(arg.getDescriptor());
    	
        int localIndex = -1;
        int storeOpcode = -1;
        int loadOpcode = -1;
        
        // Long and double take two stack slots and cannot be moved with SWAP or DUP_X1, so they go
        // through a spare local.
        if (arg.getSort() == Type.DOUBLE)
        {
            localIndex = doubleLocalIndex;
            storeOpcode = Opcodes.DSTORE;
            loadOpcode = Opcodes.DLOAD;
        }
        else if (arg.getSort() == Type.LONG)
        {
            localIndex = longLocalIndex;
            storeOpcode = Opcodes.LSTORE;
            loadOpcode = Opcodes.LLOAD;
        }
        
        if (localIndex != -1)
        {
            /*
             * Types that require 2 stack slots are stored in a local first and
             * reloaded after the wrapper object has been created.
             */
        	
            insts.add(new IntInsnNode(storeOpcode, localIndex));
            insts.add(new TypeInsnNode(Opcodes.NEW, autoboxDescriptor.getInternalClassName()));
            insts.add(new InsnNode(Opcodes.DUP));
            insts.add(new IntInsnNode(loadOpcode, localIndex));
        }
        else
        {
            /*
             * Single slot types: place the new wrapper object beneath the value
             */
            insts.add(new TypeInsnNode(Opcodes.NEW, autoboxDescriptor.getInternalClassName()));
            // Turns value, obj into obj, obj, value so the constructor can consume obj and value,
            // leaving one wrapper.
            insts.add(new InsnNode(Opcodes.DUP_X1));
            insts.add(new InsnNode(Opcodes.SWAP));
        }
        
        // For example an int argument yields "(I)V", the Integer constructor taking an int.
        String constructorDescriptor = "(" + arg.getDescriptor() + ")V";
        insts.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, autoboxDescriptor.getInternalClassName(), "<init>", constructorDescriptor));
    }
    
    /**
     * Helper method to unbox an argument on the stack
     */
    
    private void unboxArgument(Type arg, InsnList insts)
    {
        AutoboxDescriptor autoboxDescriptor = (AutoboxDescriptor)primitiveToAutoboxDescriptor.get(arg.getDescriptor());
        
        String unboxMethodDescriptor = "()" + arg.getDescriptor();
        insts.add(new MethodInsnNode(
        	Opcodes.INVOKEVIRTUAL, 
            autoboxDescriptor.getInternalClassName(),
            autoboxDescriptor.getUnboxMethodName(),
            unboxMethodDescriptor));
    }
    
    /**
     * Method to determine if the specified argument type require autoboxing.
     * @return true if it does, otherwise false
     */
    
    private boolean argRequiresAutoboxing(Type argType)
    {
    	int argSort = argType.getSort();
    	boolean result = true;
    	
    	// Anything but an array or object reference is treated as primitive; VOID never occurs for
    	// an argument.
    	if (argSort == Type.ARRAY || argSort == Type.OBJECT)
    	{
    		result = false;
    	}
    	
    	return result;
    }
        
    /*
     * Helper method to determine if the method being called has an Object return type of not.
     */
    
    private boolean methodHasObjectReturnValue(String methodDescriptor)
    {
    	// Only the OBJECT sort counts; array returns are not treated as objects here.
    	Type returnType = Type.getReturnType(methodDescriptor);
    	boolean result = false;
    	
    	if (returnType.getSort() == Type.OBJECT)
    	{
    		result = true;
    	}
    	return result;
    	
    }
    
    /**
     * Method to detemine if the method being called has a return type
     * @param methodDescriptor the method's type descriptor.
     * @return true if the method has a return type, otherwise false
     */
    private boolean methodHasReturnValue(String methodDescriptor)
    {
    	Type returnType = Type.getReturnType(methodDescriptor);
    	boolean result = false;
    	
    	if (returnType.getSort() != Type.VOID)
    	{
    		result = true;
    	}
    	return result;
    }
        
    /**
     * Collection of primitive autobox descriptors indexed by primitive type name
     */
    private static Hashtable<String, AutoboxDescriptor> primitiveToAutoboxDescriptor = new Hashtable<String, AutoboxDescriptor>();

    
    /**
     * Static initializer which populates the primiveToAutoboxDescriptor collection.
     */
    static
    {
    	// Keys are JVM primitive descriptors, mapping each to its wrapper class and unboxing
    	// method.
    	primitiveToAutoboxDescriptor.put("Z", new AutoboxDescriptor("java/lang/Boolean", "booleanValue"));
    	primitiveToAutoboxDescriptor.put("B", new AutoboxDescriptor("java/lang/Byte", "byteValue"));
    	primitiveToAutoboxDescriptor.put("C", new AutoboxDescriptor("java/lang/Character", "charValue"));
    	primitiveToAutoboxDescriptor.put("S", new AutoboxDescriptor("java/lang/Short", "shortValue"));
    	primitiveToAutoboxDescriptor.put("I", new AutoboxDescriptor("java/lang/Integer", "intValue"));
    	primitiveToAutoboxDescriptor.put("F", new AutoboxDescriptor("java/lang/Float", "floatValue"));
    	primitiveToAutoboxDescriptor.put("J", new AutoboxDescriptor("java/lang/Long", "longValue"));
    	primitiveToAutoboxDescriptor.put("D", new AutoboxDescriptor("java/lang/Double", "doubleValue"));
    }
    
    /**
     * Utility class to capture the autobox descriptor for a parameter
     */
    private static class AutoboxDescriptor
    {
    	/**
    	 * @return the internalClassName
    	 */
    	public String getInternalClassName()
    	{
    		return internalClassName;
    	}

    	/**
    	 * @return the unboxMethodName
    	 */
    	public String getUnboxMethodName()
    	{
    		return unboxMethodName;
    	}

    	private String internalClassName;
    	private String unboxMethodName;
    	
    	public AutoboxDescriptor(String internalClassName, String unboxMethodName)
    	{
    		this.internalClassName = internalClassName;
    		this.unboxMethodName = unboxMethodName;
    	}

    
    }
}
