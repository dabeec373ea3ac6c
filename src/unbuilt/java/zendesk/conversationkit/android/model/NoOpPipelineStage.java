/*
 * Stateless singleton whose behaviour all comes from its superclass; callers share INSTANCE.
 */
package zendesk.conversationkit.android.model;

public final class NoOpPipelineStage extends com.google.firebase.firestore.pipeline.U {

    public static final NoOpPipelineStage INSTANCE = new NoOpPipelineStage();
}
