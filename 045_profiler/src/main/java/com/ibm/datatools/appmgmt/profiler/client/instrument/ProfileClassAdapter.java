/*
 * Routes every method of a class being rewritten through ProfileMethodAdapter, handing it the
 * class name, the source file name and debug info from visitSource, and the traceable-method
 * settings. ClassReader reports the source before any method, so later visitMethod calls see these
 * fields. When the dumpByteCode property is set, a TraceMethodVisitor sits between the adapter and
 * the writer.
 */
package com.ibm.datatools.appmgmt.profiler.client.instrument;

import com.ibm.datatools.appmgmt.profiler.client.config.TraceMethods;

import java.io.PrintWriter;

import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.util.TraceMethodVisitor;

/**
 * Class that visits a class and will weave in the javasql instrumentation.
 */
public class ProfileClassAdapter extends ClassAdapter
{
    private String className;    
    private String source;
    private String debug;
    private TraceMethods traceableMethods;
    
	public ProfileClassAdapter(ClassVisitor cv, String className, TraceMethods traceableMethods)
	{
		super(cv);
		this.className = className;
        this.traceableMethods = traceableMethods;
	}
	
	@Override
	public void visitSource(String source, String debug)
	{
        // Both fields stay null when the class has no source attribute; a null source makes the
        // woven sqlStart call pass null.
        this.source = source;
        this.debug = debug;
		super.visitSource(source, debug);
	}

	@Override
    public MethodVisitor visitMethod(int access, final String methodName, final String descriptor,
        String signature, String[] exceptions)
    {
        MethodVisitor mv = super.visitMethod(access, methodName, descriptor, signature, exceptions);
        
        /* 
         * If enabled, wrap the method visitor in a TraceMethodVisitor which dumps
         * the byte code produced by the ProfileMethodAdapter for transformed methods.
         */
        if (ClassTransformer.isBytecodeDumpEnabled())
        {
        	final String desc = descriptor;
        	final String methName = methodName;
        	mv = new TraceMethodVisitor(mv) 
        		{
        		
		        	public void visitEnd()
		        	{
		        		// The key matches the one ProfileMethodAdapter registers (class name plus
		        		// name and descriptor), and registration happens before the adapter
		        		// replays instructions here.
		        		if (ClassTransformer.isMethodTransformed(className, methName+desc))
		        		{
		        			System.out.println("[byte code dump for method "+className+"."+methName+desc+"]");
		        			PrintWriter pw = new PrintWriter(System.out);
		        			this.print(pw);
		        			pw.flush();
		        		}
		        		super.visitEnd();
		        	}

        		};
        }
        
        // The adapter buffers the whole body, weaves the profiler calls at its visitEnd, then
        // replays into mv.
        ProfileMethodAdapter pma = new ProfileMethodAdapter(mv, access, methodName, descriptor, signature, exceptions, className, source, debug, traceableMethods);
        
        return pma;
    }
}
