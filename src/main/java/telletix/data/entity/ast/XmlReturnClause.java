/*
 * Marks a query result to be returned as XML and writes that request as a keyword line. The format
 * is passed to the ReturnClause base and read back through getFormat for writing, hashing and
 * comparing.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * RETURN XML clause, with the RAW or AUTO format.
 */
public class XmlReturnClause extends ReturnClause {

	public XmlReturnClause(ReturnFormat returnFormat) {
		super(ExpressionKind.ReturnXml, returnFormat);
	}

	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		}

		visitor.visit(this);
	}

	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		}

		return visitor.Visit(this);
	}

	/**
	 * Written as "RETURN XML RAW" or "RETURN XML AUTO".
	 */
	@Override
	public void writeTo(Writer writer) throws IOException {
		// The keyword is upper-cased whatever the case of the format's toString. toUpperCase uses
		// the default locale, and a null format throws here.
		writer.write("RETURN XML " + getFormat().toString().toUpperCase()); //$NON-NLS-1$
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((getFormat() == null) ? 0 : getFormat().hashCode());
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
		XmlReturnClause other = (XmlReturnClause) obj;
		// The formats are compared with ==, so two clauses are equal only when they hold the very
		// same format object.
		return getFormat() == other.getFormat();
	}
}
