package unnamed;

/** Stand-in for the Play services parcel that ResultCallback delivers. */
public class ResultPayload {
}
