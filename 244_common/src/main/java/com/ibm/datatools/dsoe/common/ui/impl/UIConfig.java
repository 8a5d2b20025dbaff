package com.ibm.datatools.dsoe.common.ui.impl;

/**
 * How a view is set up: whether it builds its UI only when asked (buildUI) instead of at
 * construction, whether it shares its parent's model and the domain object its model starts
 * with. Its entries join the view's context.
 */
public class UIConfig extends BaseContext {

	public static final String BUILD_UI_LAZILY = "buildUILazily"; //$NON-NLS-1$

	public static final String SHARED_MODEL = "sharedModel"; //$NON-NLS-1$

	public static final String DOMAIN_OBJ = "domainObj"; //$NON-NLS-1$

	public UIConfig() {
		super(UIConfig.class.getName(), null);
	}

	public UIConfig(boolean buildUILazily, boolean sharedModel) {
		this();
		setBuildUILazily(buildUILazily);
		setSharedModel(sharedModel);
	}

	public boolean isBuildUILazily() {
		return Boolean.TRUE.equals(get(BUILD_UI_LAZILY));
	}

	public void setBuildUILazily(boolean buildUILazily) {
		put(BUILD_UI_LAZILY, Boolean.valueOf(buildUILazily));
	}

	public boolean isSharedModel() {
		return Boolean.TRUE.equals(get(SHARED_MODEL));
	}

	public void setSharedModel(boolean sharedModel) {
		put(SHARED_MODEL, Boolean.valueOf(sharedModel));
	}

	public Object getDomainObj() {
		return get(DOMAIN_OBJ);
	}

	public void setDomainObj(Object domainObj) {
		if (domainObj != null)
			put(DOMAIN_OBJ, domainObj);
	}
}
