/*
 * Generates a JUnit test class for an interface whose methods carry the select, update or call
 * annotations named by DataCorePlugin. When pages are added, a GenCodeData is built once from the
 * type's resolved bindings, with one BeanInfo per annotated method, and the same object is handed
 * to the single page. On finish, completeBeanData copies the page's folder, package and class name
 * into that object and collects import statements for the methods' return types. performFinish
 * then asks whether to merge if the test file already exists and runs GenCodeOperation under a
 * progress dialog. Because the wizard and page share one GenCodeData, the page's connection choice
 * reaches the generator without copying.
 */
package com.ibm.datatools.javatool.plus.ui.wizards;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.javatool.ui.generate.GenCodeOperation;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.dom.ArrayType;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.IPackageBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.ParameterizedType;
import org.eclipse.jdt.core.dom.QualifiedName;
import org.eclipse.jdt.core.dom.SimpleType;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.wizard.Wizard;

public class GenJUnitForInterfaceWizard extends Wizard {
    
    protected GenJUnitForInterfaceWizardPage classPage;
    protected TypeDeclaration typeDecl;
    protected IProject project;
    
    /**
     * Null until initializeBeanData runs from addPages; the page holds the same instance and
     * writes its connection choice into it.
     */
    protected GenCodeData beanData;
    
    public GenJUnitForInterfaceWizard(@SuppressWarnings("hiding") IProject project, @SuppressWarnings("hiding") TypeDeclaration typeDecl) { 
        super();
        this.project = project;
        this.typeDecl = typeDecl;

        setWindowTitle(PlusResourceLoader.GenJUnitForInterfaceWizard_GenJunitTitle); 
        
        setDefaultPageImageDescriptor(DataUIPlugin.getImageDescriptor("icons/generate_datacode.gif")); //$NON-NLS-1$
    }
    
    @Override
    public boolean performFinish() 
    {
        // Set to false only by an exception; a false value skips opening the file and saving the
        // page settings.
        boolean retValue = true;
        IFile interfaceTestFile = null;
        
        try
        {
            // Must run first, because the test folder, package and name read next come from the
            // page at this point, not from initializeBeanData.
            completeBeanData(beanData);
            String testSrcContainer = beanData.getTestContainerName();
            IPath srcPath = Utils.getJavaSourcePath(testSrcContainer, beanData.getTestPackageName());
            interfaceTestFile =  Utils.getJavaFile(srcPath, beanData.getInterfaceTestName());
            // The merge prompt appears only when a file with the chosen name already exists; a
            // false answer returns false, which keeps the wizard open.
            if(interfaceTestFile != null && interfaceTestFile.exists()){
                if (false == Utils.promptForInterfaceMerge(interfaceTestFile, beanData)){
                    return false;
                }
            }
            GenCodeOperation op = new GenCodeOperation(beanData);
    
            // The progress bar.
            ProgressMonitorDialog dialog = new ProgressMonitorDialog(getShell());
            // The first argument (fork false) runs the operation in the UI thread; the second lets
            // the user cancel it.
            dialog.run(false, true, op); 

        }
        catch(Exception e)
        {
            retValue = false;
            // The error is logged and not rethrown, so the wizard stays open and reports failure
            // through the return value.
            DataUIPlugin.writeLog(IStatus.ERROR, IStatus.OK, "###Error..GenJUnitForInterfaceWizard:performFinish", e);
        }
        
        if(retValue) {
            Utils.openFileIfExists(interfaceTestFile);
            classPage.saveDialogSettings();
        } 
        
        return retValue;
    }
    
    
    @Override
    public void addPages()
    {
        initializeBeanData();
        classPage = new GenJUnitForInterfaceWizardPage(typeDecl, beanData);	
        addPage(classPage);
    }
  
    
    /**
     * Lazy: a second call returns the first object unchanged. If the type binding does not
     * resolve, the object is returned without any interface name, package or result sets.
     */
    public GenCodeData initializeBeanData()  
    {
        if (beanData != null) {
            return beanData;
        }
        
        beanData = new GenCodeData();
        
        ITypeBinding typeBinding = typeDecl.resolveBinding();
        if( typeBinding != null )
        {
            String pkgName = typeBinding.getPackage().getName();   
         
            beanData.setGenType("genJUnitForInterface");//$NON-NLS-1$           
            beanData.setInterfaceName(typeDecl.getName().getIdentifier());
            // Default test name, e.g. interface "EmployeeData" gives "EmployeeDataTest";
            // completeBeanData later replaces it with the name typed on the page.
            beanData.setInterfaceTestName(beanData.getInterfaceName()+"Test"); //$NON-NLS-1$
            beanData.setInterfacePackageName(pkgName);
            beanData.setGenAlwaysJUnit(true);
            beanData.setProject(project);
            beanData.setGenInterfaceTest(true);
            
            beanData.setConnectionProfile(ProjectHelper.getConnectionProfile(project));            
            
            MethodDeclaration[] methods = typeDecl.getMethods();
            ArrayList<BeanInfo> results = new ArrayList<BeanInfo>();
            for( int i = 0; i < methods.length; i++)
            {
                MethodDeclaration methodDeclaration = methods[i];
                // Methods whose binding does not resolve are skipped and produce no BeanInfo.
                IMethodBinding mBinding = methodDeclaration.resolveBinding();
                if( mBinding != null )
                {
                    IAnnotationBinding[] annos = mBinding.getAnnotations();
                    for( int j = 0; j < annos.length; j++)
                    {
                        IAnnotationBinding annotationBinding = annos[j];
                        String aName = annotationBinding.getAnnotationType().getQualifiedName();
                        
                        // Compares fully qualified annotation names, so an annotation with the
                        // same simple name from another package does not match.
                        if( aName.equals(DataCorePlugin.SELECT_ANNOTATION_NAME) ||
                            aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME) || 
                            aName.equals(DataCorePlugin.CALL_ANNOTATION_NAME) )
                        {
                            results.add(createBeanInfoForMethod(methodDeclaration));
                        }
                    }
                    
                }
            }   
            
            beanData.setResultSets(results);
        }
        
        return beanData;  
    }
    
    /**
     * Describes one interface method for the generator: its name, its return type as source text,
     * and each parameter as a FieldInfo with name and type text. genBean is false, so no bean
     * class is requested for it.
     */
    protected BeanInfo createBeanInfoForMethod(MethodDeclaration methodDeclaration) {
        
        List<FieldInfo> varList = new ArrayList<FieldInfo>();
        BeanInfo beanInfo = new BeanInfo();            
        beanInfo.setGenBean(false);
        beanInfo.setInterfaceMethodName(methodDeclaration.getName().getIdentifier());
        // toString gives the type as written, e.g. "List<Employee>" or "int[]".
        beanInfo.setReturnType(methodDeclaration.getReturnType2().toString());
        
        for (Iterator<?> iterator = methodDeclaration.parameters().iterator(); iterator.hasNext();)
        {
            SingleVariableDeclaration parmDecl = (SingleVariableDeclaration) iterator.next();
            
            String parmName = parmDecl.getName().getIdentifier();
            String parmType = parmDecl.getType().toString();
            
            FieldInfo fieldInfo = new FieldInfo();
            fieldInfo.setName(parmName);
            fieldInfo.setJavaType(parmType);                
            
            varList.add(fieldInfo);
        }
        
        beanInfo.setParmList(varList);
        
        // The same FieldInfo objects are stored twice: as the list and as an array built from it.
        beanInfo.setFieldInfo(varList.toArray(new FieldInfo[varList.size()]));
        return beanInfo;
    }   

    /**
     * Unlike initializeBeanData, this scans every method's return type, annotated or not. The
     * imports become one string with no separators, e.g. "import java.util.List;import
     * com.acme.Employee;".
     */
    @SuppressWarnings("unchecked")
    protected void completeBeanData(GenCodeData beanData)  {
        // create finish-time info.
      
        beanData.setTestContainerName(classPage.getPackageFragmentRootText());
        beanData.setTestPackageName(classPage.getPackageText());
        beanData.setInterfaceTestName(classPage.getTypeName());          
        
        MethodDeclaration[] methods = typeDecl.getMethods();
        ArrayList<ITypeBinding> importNeededList = new ArrayList<ITypeBinding>();
        // Types in the test's own package need no import, so this name is passed to the filter.
        String interfaceTestPkg = classPage.getPackageText();
        
        for( int i = 0; i < methods.length; i++)
        {
            MethodDeclaration methodDeclaration = methods[i];
            Type rt = methodDeclaration.getReturnType2();
            getReturnTypeImports(rt, importNeededList, interfaceTestPkg);
        }
        
        StringBuffer buffer = new StringBuffer();
        for (Iterator<ITypeBinding> iterator = importNeededList.iterator(); iterator.hasNext();)
        {
            ITypeBinding tBinding = (ITypeBinding) iterator.next();
            // getTypeDeclaration drops the type arguments, so a List<Employee> binding yields
            // "java.util.List".
            buffer.append("import ").append(tBinding.getTypeDeclaration().getQualifiedName()).append(";");
        }
            
        beanData.setImportReturnTypes(buffer.toString());
         
    }
    
    /**
     * Walks a return type and records the bindings that need imports. A parameterized type
     * contributes its raw type and then each argument, recursing into nested parameterized
     * arguments and skipping wildcards and type variables. A simple type counts only when written
     * without qualification. An array unwraps to its component type, and other kinds such as
     * primitives add nothing. Example: List<Map<String, Employee>> adds List, then Map, skips
     * String as java.lang, and adds Employee unless it is in the test package.
     */
    @SuppressWarnings("unchecked")
    protected void getReturnTypeImports(Type returnType, List<ITypeBinding> importList, String interfaceTestPkg) 
    {
        if( returnType instanceof ParameterizedType )
        {
            Type type =((ParameterizedType)returnType).getType();
            if(type  instanceof ParameterizedType )
            {
                 getReturnTypeImports(type, importList, interfaceTestPkg);
            }
            else 
            {
                addToListIfNeeded(type, importList, interfaceTestPkg);
            }
            
            for (Iterator<Type> iterator = ((ParameterizedType)returnType).typeArguments().iterator(); iterator.hasNext();)
            {
                Type nestedType = iterator.next();
                if( nestedType instanceof ParameterizedType )
                {
                    getReturnTypeImports(nestedType, importList, interfaceTestPkg);
                }
                else if( !nestedType.isWildcardType() && !nestedType.resolveBinding().isTypeVariable() )
                {
                    addToListIfNeeded(nestedType, importList, interfaceTestPkg);
                }
            }
            
        }
        else if( returnType instanceof SimpleType )
        {
           // A name written fully qualified in the source needs no import statement.
           if(  !(((SimpleType)returnType).getName() instanceof QualifiedName) )
           {
               addToListIfNeeded(returnType, importList, interfaceTestPkg);
           }
        }
        else if( returnType instanceof ArrayType )
        {
            ArrayType arrayType = (ArrayType)returnType;
            Type type = arrayType.getComponentType();
            getReturnTypeImports( type, importList, interfaceTestPkg);
        }
        
          
    }
    
    /**
     * Adds the binding unless its package is java.lang, its package equals the test package, or
     * the list already holds it; the last check keeps a type shared by several methods to one
     * import.
     */
    protected void addToListIfNeeded(Type t, List<ITypeBinding>importList, String interfaceTestPkg)
    {
        ITypeBinding tBinding = t.resolveBinding();
        IPackageBinding pBinding = tBinding.getPackage();
        if( !(pBinding.getName().equals("java.lang") ||
            ( pBinding.getName().equals(interfaceTestPkg) ||
            ( importList.contains(tBinding)) ) ) )
        {
            importList.add(tBinding);
        }
    }

    
    /**
     * Null until addPages has run.
     */
    public GenJUnitForInterfaceWizardPage getClassPage() { 
        return classPage; 
    }

}
