package unnamed;


/** One loader a position controller keeps in its list of nodes (AdRequestController.loaderNodes). */
public class AdLoaderNode {

}
