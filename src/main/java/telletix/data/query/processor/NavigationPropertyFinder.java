/*
 * Collects the EntityExpression nodes under a given root that carry a navigation property
 * reference. Each call uses a fresh finder, and the search stops at nested select statements so
 * that subquery expressions are not gathered.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.DefaultSwqlExpressionVisitor;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SwqlExpression;

public class NavigationPropertyFinder extends DefaultSwqlExpressionVisitor {

	private List<EntityExpression> navigationProperties = new ArrayList<EntityExpression>();

	/**
	 * The constructor is private, so instances come only from FindNavigationProperties and each
	 * result list belongs to one search.
	 */
	private NavigationPropertyFinder() {
	}

	public List<EntityExpression> getNavigationProperties() {
		return navigationProperties;
	}

	/**
	 * A null root throws IllegalArgumentException. The list returned is the finder's own field,
	 * not a copy.
	 */
	public static List<EntityExpression> FindNavigationProperties(
			SwqlExpression root) {
		if (root == null) {
			throw new IllegalArgumentException("root");
		}

		NavigationPropertyFinder finder = new NavigationPropertyFinder();
		root.accept(finder);

		return finder.getNavigationProperties();
	}

	public void Visit(EntityExpression entity) {
		if (entity.getNavigationPropertyRef() != null) {
			navigationProperties.add(entity);
		}
	}

	/**
	 * The empty body means any nested SelectStatement that is reached contributes nothing and is
	 * not descended into.
	 */
	public void Visit(SelectStatement statement) {
		// Don't let the navigation property finder traverse nested
		// sub queries
	}
}
