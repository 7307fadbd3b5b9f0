package elveVel.sa;

public class Energi {
  public float fedt,kostfiber,kulhydrat,maettetFedt,protein,sukker;

  // Udregn energiindhold pr. 100 g for én vare, farve = variant (0, 1 eller 2)
  public void getEnergi( int vareNr, int farve) {

    // Own items leave the fields as they are, 0 on a fresh object, so they add nothing to the
    // day's totals. A stored 125 means 12.5 g per 100 g.
    if (vareNr < 20000) {             // Egne varer (nr >= 20000) springes over. Tabellerne er i tiendedele gram

      if (farve == 0) {
        fedt = D.fedt1[vareNr] / 10f;
        kostfiber = D.kostfiber1[vareNr] / 10f;
        kulhydrat = D.kulhydrat1[vareNr] / 10f;
        maettetFedt = D.maettetfedt1[vareNr] / 10f;
        protein = D.protein1[vareNr] / 10f;
        sukker = D.sukker1[vareNr] / 10f;
      }
      else if (farve == 1) {
        fedt = D.fedt2[vareNr] / 10f;
        kostfiber = D.kostfiber2[vareNr] / 10f;
        kulhydrat = D.kulhydrat2[vareNr] / 10f;
        maettetFedt = D.maettetfedt2[vareNr] / 10f;
        protein = D.protein2[vareNr] / 10f;
        sukker = D.sukker2[vareNr] / 10f;
      }
      else {   // farve == 2
        fedt = D.fedt3[vareNr] / 10f;
        kostfiber = D.kostfiber3[vareNr] / 10f;
        kulhydrat = D.kulhydrat3[vareNr] / 10f;
        maettetFedt = D.maettetfedt3[vareNr] / 10f;
        protein = D.protein3[vareNr] / 10f;
        sukker = D.sukker3[vareNr] / 10f;
      }
    }
  }

  public void getEnergi(int vareNr, int farve, float g) {

    getEnergi(vareNr,farve);   // Udregner for 100 g af varen
    // For example, 250 g gives p = 2.5.
    double p = g/100.0;       // Hvor stor del der skal regnes med
    fedt *= p;
    kostfiber *= p;
    kulhydrat *= p;
    maettetFedt *= p;
    protein *= p;
    sukker *= p;
  }

  // Udregn energiindhold for hele dagbogen
  public void getDagbogEnergi() {

    int i=0;
    // Stops at the first 0 entry, as in Dagbog. Sums onto the current fields, so call it on a new
    // object.
    while (DB.DagbogVare[i] != 0) {
      Energi e = new Energi();
      e.getEnergi(DB.DagbogVare[i], DB.DagbogFarve[i], DB.DagbogGram[i]);
      fedt += e.fedt;
      kostfiber += e.kostfiber;
      kulhydrat += e.kulhydrat;
      maettetFedt += e.maettetFedt;
      protein += e.protein;
      sukker += e.sukker;
      i++;
    }
  }

  // Samlet energi i kJ
  public float getEnergiIalt() {

    // kJ per gram: 37 for fat, 17 for protein and carbohydrate, 8 for fibre, so 10 g fat gives 370
    // kJ. Saturated fat and sugar are not added.
    return fedt*37.0F + protein*17.0F + kulhydrat*17.0F + kostfiber*8.0F;
  }

}
