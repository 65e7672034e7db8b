package telletix.data.entity.schemamodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import telletix.data.entity.ErrorCode;
import telletix.data.entity.SchemaError;
import telletix.data.entity.SchemaErrorSeverity;

/**
 * Base class of the various contexts used to parse/resolve an model
 * It primarily exists to house error reporting/management
 */
public abstract class ContextBase
{
    /**
     * Errors collect here in the order they are added; nothing is ever removed.
     */
    private List<SchemaError> errors = new ArrayList<SchemaError>();

    /**
     * Gets the errors encountered while parsing the model
     * @return Collection of <see cref="SchemaError"/>
     */
    public Collection<SchemaError> getErrors()
    {
        // Read-only view, so callers cannot add errors except through addError.
        return Collections.unmodifiableCollection(errors);
    }

    /**
     * Adds specified error to the list of encountered model errors
     * @param errorCode Error code specifying error we want to report
     * @param severity Severity of the error
     * @param lineNumber Line in model/schema file where error occured
     * @param linePosition Position in line where error occured
     * @param message Error message
     */
    public final void addError(ErrorCode errorCode, SchemaErrorSeverity severity, int lineNumber, int linePosition, String message)
    {
        addError(errorCode, severity, getSourceLocation(), lineNumber, linePosition, message);
    }

    /**
     * Adds specified error to the list of encountered model errors
     * @param errorCode Error code specifying error we want to report
     * @param severity Severity of the error
     * @param message Error message
     */
    public final void addError(ErrorCode errorCode, SchemaErrorSeverity severity, String message)
    {
        // Takes line and column from getPositionInfo, which in this base class is always 0 and 0.
        Position pos = getPositionInfo();
        addError(errorCode, severity, getSourceLocation(), pos.line, pos.column, message);
    }

    /**
     * Adds specified error to list of this schema's errors
     * @param errorCode Error code specifying error we want to report
     * @param severity Severity of the error
     * @param sourceLocation Source of the error
     * @param lineNumber Line in model/schema file where error occured
     * @param linePosition Position in line where error occured
     * @param message Error message
     */
    public final void addError(ErrorCode errorCode, SchemaErrorSeverity severity,
                               String sourceLocation, int lineNumber, int linePosition, Object message)
    {
        SchemaError error;
        // A String is used as the text, an Exception gives its message and is kept as the cause,
        // and anything else uses toString; a null message fails here with a NullPointerException.
        if(message instanceof String)
        {
            String str = (String)message;
            // The error code is stored as its ordinal, so reordering ErrorCode constants changes
            // the stored codes.
            error = new SchemaError(str, errorCode.ordinal(), severity, sourceLocation, lineNumber, linePosition);
        }
        else if(message instanceof Exception)
        {
            Exception e = (Exception)message;
            error = new SchemaError(e.getMessage(), errorCode.ordinal(), severity, sourceLocation, lineNumber, linePosition, e);
        }
        else
        {
            error = new SchemaError(message.toString(), errorCode.ordinal(), severity, sourceLocation, lineNumber, linePosition);
        }

        errors.add(error);
    }

    /**
     * Gets the location of the source data being parsed (file, string, etc)
     * @return Location of source data
     */
    public  String getSourceLocation()
    {
        // Subclasses that know their source override this; the base reports an empty location.
        return "";
    }

    /**
     * Gets line/position where the schema is being process (line/position within parsing context)
     * @return Line and position of in parsing context
     */
    public  Position getPositionInfo()
    {
        Position pos = new Position();
        pos.line = 0;
        pos.column = 0;
        return pos;
    }

    /**
     * Inner, non-static class, so each Position is tied to a ContextBase instance.
     */
    public class Position
    {
        public int line;
        public int column;
    }
}
