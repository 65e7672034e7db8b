/*
 * Holds the FROM part of a query tree as a list of plain sources, a list of joins, and one alias
 * map shared by both. Each source added, directly or through a join, registers its alias in the
 * map. A repeated alias, compared without regard to case, raises a syntax exception, so aliases
 * stay unique across the whole clause. writeTo writes the sources after "FROM ", separated by
 * commas, then puts each join on its own line. Visitors reach the node through the two accept
 * overloads.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import telletix.data.entity.EntityQueryException;
import telletix.data.entity.swql.SWQLSyntaxException;

public class FromClause extends SwqlExpression {

	private List<JoinClause> joins;
	private List<SourceExpression> sources = new ArrayList<SourceExpression>();
	/**
	 * Keyed with String.CASE_INSENSITIVE_ORDER, so "B" and "b" are the same key, and lookups
	 * through isAliasDefined and GetSourceForAlias also ignore case.
	 */
	private Map<String, SourceExpression> aliasMap;

	public FromClause() {
		super(ExpressionKind.From);
		this.joins = new ArrayList<JoinClause>();
		this.aliasMap = new TreeMap<String, SourceExpression>(
				String.CASE_INSENSITIVE_ORDER);
	}

	public FromClause(List<SourceExpression> sources) {
		this();

		for (SourceExpression source : sources) {
			// Goes through AddSource so that each source's alias is checked for duplicates before
			// it is stored in the map.
			AddSource(source);
		}
	}

	public FromClause(List<SourceExpression> sources, List<JoinClause> joins) {
		this(sources);

		for (JoinClause join : joins) {
			addJoin(join);
		}
	}

	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null");
		}

		visitor.visit(this);
	}

	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null");
		}

		return visitor.Visit(this);
	}

	@Override
	public void writeTo(Writer writer) throws IOException {
		// Emptiness is judged by the alias map rather than the source list; with no registered
		// alias, nothing is written, not even the keyword.
		if (aliasMap.isEmpty()) {
			return;
		}

		writer.write("FROM ");

		// The flag puts ", " before every source but the first, so sources A and B give "FROM A,
		// B".
		boolean append = false;
		for (SourceExpression identifier : sources) {
			if (append)
				writer.write(", ");

			identifier.writeTo(writer);

			append = true;
		}

		for (JoinClause join : joins) {
			// Each join starts on a new line after the comma-separated source list.
			writer.write("\n");
			join.writeTo(writer);
		}
	}

	/**
	 * Only the Source and Join kinds are accepted; any other kind throws EntityQueryException
	 * before anything is stored.
	 */
	public void AddSource(SwqlExpression expression) {
		switch (expression.getExpressionKind()) {
		case Source:
			addTable((SourceExpression) expression);
			break;
		case Join:
			addJoin((JoinClause) expression);
			break;
		default:
			throw new EntityQueryException("Invalid source type: " + expression);
		}
	}

	private void addTable(SourceExpression expression) {
		this.sources.add(expression);
		addToAliasMap(expression);
	}

	private void addJoin(JoinClause expression) {
		this.joins.add(expression);
		// A join registers the alias of the source it joins, so that source cannot reuse an alias
		// taken by a main source or an earlier join.
		addToAliasMap(expression.getSource());
	}

	public List<SourceExpression> getSources() {
		return Collections.unmodifiableList(this.sources);
	}

	public List<JoinClause> getJoins() {
		return Collections.unmodifiableList(this.joins);
	}

	/**
	 * Returns null for an unknown alias; matching ignores case, as the map's ordering does.
	 */
	public SourceExpression GetSourceForAlias(String alias) {
		if (!isAliasDefined(alias)) {
			return null;
		}
		return this.aliasMap.get(alias);
	}

	public boolean isAliasDefined(String aliasOrName) {
		return this.aliasMap.containsKey(aliasOrName);
	}

	private void addToAliasMap(SourceExpression source) {
		// Throws SWQLSyntaxException when the alias is already present, so the put below never
		// overwrites an existing entry.
		checkIfDefined(source.getAlias());
		this.aliasMap.put(source.getAlias(), source);
	}

	private void checkIfDefined(String alias) {
		if (isAliasDefined(alias)) {
			@SuppressWarnings("nls")
			String msg = String.format(
					"Alias or identifier '%s' is already defined", alias);

			throw new SWQLSyntaxException(msg);
		}
	}

	/**
	 * Combines the superclass hash with the alias map, joins and sources, which are the same
	 * fields that equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((this.aliasMap == null) ? 0 : this.aliasMap.hashCode());
		result = prime * result
				+ ((this.joins == null) ? 0 : this.joins.hashCode());
		result = prime * result
				+ ((this.sources == null) ? 0 : this.sources.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		FromClause other = (FromClause) obj;
		if (this.aliasMap == null) {
			if (other.aliasMap != null) {
				return false;
			}
		} else if (!this.aliasMap.equals(other.aliasMap)) {
			return false;
		}
		if (this.joins == null) {
			if (other.joins != null) {
				return false;
			}
		} else if (!this.joins.equals(other.joins)) {
			return false;
		}
		if (this.sources == null) {
			if (other.sources != null) {
				return false;
			}
		} else if (!this.sources.equals(other.sources)) {
			return false;
		}
		return true;
	}

}
