/*
 * Keeps one short per item in the static VareMgdPct array and in a private file at two bytes per
 * item, with item nr at byte offset nr*2. gemVareMgdPct updates one entry in memory and on disk,
 * creating a zero-filled file first if none exists. hentBrugerData fills the array from that file;
 * if the first read fails, it reads 1100 entries and rewrites the file in full. IO errors are
 * printed, not thrown.
 */
package elveVel.sa;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class Fil {

    public static final String BRUGERFIL = "BrugerFil";
    static short[] VareMgdPct = new short[D.ANT_VARER];    // På intern (privat) fil

    // Gem én data i brugerfil
    public static void gemVareMgdPct(int nr, short mgd) {

        // The array is updated before the file, so the in-memory value changes even if the write
        // below fails.
        VareMgdPct[nr] = mgd;                  // I RAM
        File f = new File(Registrer.appContext.getFilesDir(),BRUGERFIL);
        if (!f.exists())
            opretBrugerFil();
        try {
            RandomAccessFile ra = new RandomAccessFile(f, "rw");            // Åbn filen til den gennemsnitlige mængde pr. varer
            // Example: nr=5 seeks to byte 10 and writes bytes 10–11 big-endian, the byte order
            // MappedByteBuffer.getShort reads back by default.
            ra.seek(nr*2);
            ra.writeShort(mgd);                    // Skriv det nye bare lige ned
            ra.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Opret brugerfilen i fuld størrelse
    public static void opretBrugerFil() {

        try {
            // 3000 zero bytes give every stored entry the value 0.
            byte[] b = new byte[3000];
            for (int i=0;i<3000;i++)
                b[i] = 0;
            // Without MODE_APPEND, openFileOutput truncates an existing file, so calling this
            // resets all stored values to zero.
            FileOutputStream fos = Registrer.appContext.openFileOutput(BRUGERFIL, Context.MODE_PRIVATE);
            fos.write(b);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Hent VareMgdPct fra brugerfilen
    public static void hentBrugerData() {

        FileChannel fc = null;
        try {                    // Nyeste format
            fc = Registrer.appContext.openFileInput(BRUGERFIL).getChannel();               // Privat fil
            // Maps two bytes per array entry from offset 0, so entry i is read at byte i*2.
            MappedByteBuffer vdBB = fc.map(FileChannel.MapMode.READ_ONLY, 0, VareMgdPct.length*2);
            for (int i=0;i<D.ANT_VARER;i++)               // Flyt alle værdierne
                VareMgdPct[i] = vdBB.getShort(i*2);
            fc.close();
        } catch (IOException e) {            // Formatet virkede ikke. Prøv det gamle format
            try {
                File f = new File(Registrer.appContext.getFilesDir(),BRUGERFIL);
                if (f.exists()) {
                    MappedByteBuffer vdBB = fc.map(FileChannel.MapMode.READ_ONLY, 0, 2200);
                    for (int i=0;i<1100;i++)    // Flyt alle værdierne
                        VareMgdPct[i] = vdBB.getShort(i*2);
                    fc.close();

                    // Bring det til det nye format
                    FileOutputStream fos = Registrer.appContext.openFileOutput(BRUGERFIL, Context.MODE_PRIVATE);
                    // Rebuilds the file from the whole array, giving it the same 3000-byte size
                    // that opretBrugerFil uses.
                    ByteBuffer bb = ByteBuffer.allocate(3000);
                    for (int i=0;i<D.ANT_VARER;i++)
                        bb.putShort(VareMgdPct[i]);
                    fos.write(bb.array());
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e1) { e1.printStackTrace(); }
        }

    }
}
