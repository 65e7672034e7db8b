/*
 * Turns an SWQL query string into a QueryExpr in two passes. getParser chains a lexer reading a
 * CaseInsensitiveStringStream into a token stream and parser. parse runs the parser's
 * selectStatement rule to get a tree, then feeds that tree through a node stream to
 * SWQLTreeWalker, whose own selectStatement builds the QueryExpr.
 */
package telletix.data.entity.swql;

import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.CommonTreeNodeStream;

import telletix.data.entity.ast.QueryExpr;
import telletix.data.entity.swql.grammar.SWQLLexer;
import telletix.data.entity.swql.grammar.SWQLParser;
import telletix.data.entity.swql.grammar.SWQLTreeWalker;
import telletix.data.query.ParserException;

public class SWQLParserWrapper {
	
    public static QueryExpr parse(String query) {
    	QueryExpr expr;
		try {
			SWQLParser parser = getParser(query);
			CommonTree tree = (CommonTree)parser.selectStatement().getTree();
			CommonTreeNodeStream stream = new CommonTreeNodeStream(tree);
			SWQLTreeWalker walker = new SWQLTreeWalker(stream);
			expr = walker.selectStatement();
		} catch (RecognitionException e) {
			// A RecognitionException from either pass reaches callers as ParserException, so they
			// handle one exception type.
			throw new ParserException(e);
		}
		
		return expr;
    }
    
    private static SWQLParser getParser(String expression) {
        SWQLLexer lexer = new SWQLLexer(new CaseInsensitiveStringStream(expression));
        CommonTokenStream tokStream = new CommonTokenStream(lexer);
        return new SWQLParser(tokStream);
    }
}
