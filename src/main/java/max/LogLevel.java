/*
 * Logging levels in declared order: DEBUG, INFO, ERROR, then NONE.
 */
package max;

public enum LogLevel
{
    DEBUG, 
    INFO, 
    ERROR, 
    NONE;
}
