package brarevan.mtmechs;

public class KeyLatch {


    /**
     * Latched primary-key state, kept so the client can send it to the server.
     */
    public static boolean mtkPrimary = false;

}
//Latches keys for the purpose of synchronizing client to server
