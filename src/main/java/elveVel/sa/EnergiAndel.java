package elveVel.sa;

public class EnergiAndel {
  public float fedt,kostfiber,kulhydrat,protein;        // Andelen (0-1) af energien for de fire

  // Udregn fordelingen
  public void getEnergiAndel(Energi e) {

    float i = e.getEnergiIalt();   // Alt energi
    if (i == 0) return;            // Ingen energi: alle andele forbliver 0
    // These are the same factors as getEnergiIalt, so the four shares add up to 1.
    fedt = 37 * e.fedt / i;
    protein = 17 * e.protein / i;
    kulhydrat = 17 * e.kulhydrat / i;
    kostfiber = 8 * e.kostfiber / i;
  }
}
