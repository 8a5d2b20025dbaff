package com.ibm.datatools.om.transformation.factories;

/**
 * This class is a factory to create source models 
 */
public class SourceFactory extends AbstractSourceFactory {
	
	
	private static SourceFactory _INSTANCE = null;
	
	/**
	 * Lazily builds the shared instance without synchronization. No methods are overridden, so all
	 * behavior is inherited.
	 */
	public static SourceFactory getInstance()
	{
		if(_INSTANCE == null)
		{
			_INSTANCE = new SourceFactory();
		}
		return _INSTANCE;
	}
	
	protected SourceFactory()
	{
		super();
	}

	/**
	 * Same instance as getInstance, typed as the base factory.
	 */
	public static AbstractSourceFactory getInstance_2() {
		return getInstance();
	}
	
}
