package app.data.model;

/**
 * ErrorBody's companion. ErrorBody has no serializer in this program: nothing decodes it.
 */
public final class ErrorBodyCompanion {
}
