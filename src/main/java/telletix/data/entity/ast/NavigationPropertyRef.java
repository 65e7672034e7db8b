/*
 * Records a navigation path taken from a parent entity reference: the names along the path, the
 * matching navigation property objects, an optional alias and an output name. The constructor
 * requires a non-null parent, names and properties and stores them as given. The alias and output
 * name start empty and are set afterwards.
 */
package telletix.data.entity.ast;

import telletix.data.entity.schemamodel.NavigationProperty;

public class NavigationPropertyRef {
	private Iterable<NavigationProperty> navigationProperties;
	private EntityRef parent;
	private Iterable<String> names;
	/**
	 * An empty string means no alias. setAlias turns null into this value, so the field is never
	 * null and isAliasDefined can safely call length.
	 */
	private String alias = "";
	private String nonUniqueAlias = "";

	public NavigationPropertyRef(EntityRef parent,
			Iterable<String> names,
			Iterable<NavigationProperty> navigationProperties) {
		if (parent == null) {
			throw new IllegalArgumentException("parent is null"); //$NON-NLS-1$
		}
		if (navigationProperties == null) {
			throw new IllegalArgumentException("navigationProperties is null"); //$NON-NLS-1$
		}
		if (names == null) {
			throw new IllegalArgumentException("names is null"); //$NON-NLS-1$
		}
		this.navigationProperties = navigationProperties;
		this.names = names;
		this.parent = parent;
	}

	public final EntityRef getParent() {
		return parent;
	}

	public final Iterable<String> getNames() {
		return names;
	}

	public final Iterable<NavigationProperty> getNavigationProperties() {
		return navigationProperties;
	}
	
	public final boolean isAliasDefined() {
		return alias.length() > 0;
	}

	public final String getAlias() {
		return alias;
	}

	public final void setAlias(String value) {
		if (value == null) {
			alias = "";
		} else {
			alias = value;
		}
	}
	
	/**
	 * Backed by the nonUniqueAlias field; setOutputName stores null as given, unlike setAlias.
	 */
	public final String getOutputName() {
		return nonUniqueAlias;
	}

	public final void setOutputName(String value) {
		nonUniqueAlias = value;
	}
}
