/*
 * Runs ReqProLinkStoreProvider through a drop, a link check and an unlink-all. The model element
 * is a minimal ILinkable built here, and the requirement is dragged as a real ReqProLinkable. The
 * requirement is registered with RpApplicationUtil only in the first test and is removed after
 * every test.
 */
package com.ibm.ccl.linkability.store.reqpro.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ccl.linkability.core.ILinkable;
import com.ibm.ccl.linkability.core.ILinkableDomain;
import com.ibm.ccl.linkability.core.ILinkableKind;
import com.ibm.ccl.linkability.core.ILinkableKindInternal;
import com.ibm.ccl.linkability.core.ILinkableRef;
import com.ibm.ccl.linkability.core.internal.service.store.DropData;
import com.ibm.ccl.linkability.provider.reqpro.internal.service.ReqProLinkable;
import com.ibm.xtools.reqpro.dataaccess.internal.api.util.RpApplicationUtil;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpProject;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpReqType;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpRequirement;

import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Requirements dropped on a model element link to it; the element then has links, and unlinking all clears them. */
class ReqProLinkStoreProviderTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own requirement.
	 */
	private final RpRequirement requirement = new RpRequirement(new RpProject("HR"), new RpReqType("FEAT"), "FEAT1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	@AfterEach
	void forget() {
		// This runs even when a test fails, so the registration from addRequirement is undone
		// before the next test.
		RpApplicationUtil.removeRequirement(requirement);
	}

	/**
	 * Builds an element whose ref is the given string and whose kind id is always TABLE, with the
	 * container flag as passed; its domain overrides nothing.
	 */
	private static ILinkable linkable(final Object target, final String ref, final boolean container) {
		return new ILinkable() {
			public Object getTarget() {
				return target;
			}

			public ILinkableRef getRef() {
				return () -> ref;
			}

			public ILinkableKind getLinkableKind() {
				return new ILinkableKind() {
					public String getId() {
						return "TABLE"; //$NON-NLS-1$
					}

					public ILinkableKindInternal getInternal() {
						return new ILinkableKindInternal() {
							public boolean isContainer() {
								return container;
							}

							public boolean isCreatable() {
								return false;
							}
						};
					}
				};
			}

			public ILinkableDomain getDomain() {
				return new ILinkableDomain() { };
			}
		};
	}

	@Test
	void aDroppedRequirementLinksToTheElementUntilUnlinked() {
		// The requirement is registered before the drop and removed again in forget.
		RpApplicationUtil.addRequirement(requirement);
		ReqProLinkStoreProvider provider = new ReqProLinkStoreProvider();
		ILinkable table = linkable(new Object(), "dbm:/HR/EMP", true); //$NON-NLS-1$
		ILinkable[] dragged = { new ReqProLinkable(requirement, () -> "rp:FEAT1", null, null) }; //$NON-NLS-1$
		DropData drop = new DropData(null, table);

		// Nothing is linked yet, so hasLinks is false before the drop.
		assertFalse(provider.hasLinks(new ILinkable[] { table }));
		// A drop that succeeds returns non-null and records the element's ref on the requirement
		// exactly once.
		assertNotNull(provider.doDrop(dragged, table, drop));
		assertEquals(Collections.singletonList("dbm:/HR/EMP"), requirement.getLinkedRefs()); //$NON-NLS-1$
		assertTrue(provider.hasLinks(new ILinkable[] { table }));

		// The action removes the ref again, and with no links left the provider offers no
		// unlink-all action.
		provider.getUnlinkAllAction(new ILinkable[] { table }).run();
		assertTrue(requirement.getLinkedRefs().isEmpty());
		assertNull(provider.getUnlinkAllAction(new ILinkable[] { table }));
	}

	@Test
	void onlyRequirementsCanBeDropped() {
		ReqProLinkStoreProvider provider = new ReqProLinkStoreProvider();
		ILinkable table = linkable(new Object(), "dbm:/HR/EMP", false); //$NON-NLS-1$
		ILinkable column = linkable(new Object(), "dbm:/HR/EMP/ID", false); //$NON-NLS-1$
		// A dragged element that is not a requirement gives null, and so does an empty drag.
		assertNull(provider.doDrop(new ILinkable[] { column }, table, new DropData(null, table)));
		assertNull(provider.doDrop(new ILinkable[0], table, new DropData(null, table)));
	}
}
